/*
 * Names three groups of entities that recipes can test for: players, animals and monsters. Each
 * group is serialized by a lowercase name. matches sorts an entity into a group, using instanceof
 * for players and the entity type's MobCategory for the others. byName and CODEC both turn those
 * names back into constants.
 */
package dev.garnomex.slugplus.recipe;

import com.mojang.serialization.Codec;

import java.util.Arrays;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;

public enum BioEntityCategory implements StringRepresentable {
    PLAYER("player"),
    ANIMAL("animal"),
    MONSTER("monster");

    public static final Codec<BioEntityCategory> CODEC = StringRepresentable.fromEnum(
        BioEntityCategory::values
    );

    private final String serializedName;

    BioEntityCategory(String serializedName) {
        this.serializedName = serializedName;
    }

    public boolean matches(Entity entity) {
        if (this == PLAYER) {
            return entity instanceof Player;
        }
        // This is reached only for ANIMAL and MONSTER, which go by the entity type's category
        // rather than by class.
        MobCategory mobCategory = entity.getType().getCategory();
        if (this == MONSTER) {
            return mobCategory == MobCategory.MONSTER;
        }
        // Only ANIMAL gets this far. Any of these passive or water categories counts, while
        // MONSTER, MISC and the rest give false.
        return switch (mobCategory) {
            case CREATURE, AMBIENT, AXOLOTLS, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT ->
                true;
            default -> false;
        };
    }

    /**
     * Does a case-sensitive linear search over the serialized names. For example, "animal" gives
     * ANIMAL, while "Animal" or an unknown name throws IllegalArgumentException.
     */
    public static BioEntityCategory byName(String name) {
        return Arrays.stream(values())
            .filter(category -> category.serializedName.equals(name))
            .findFirst()
            .orElseThrow(
                () -> new IllegalArgumentException("Unknown biological entity category: " + name)
            );
    }

    /**
     * Appends the serialized name to a fixed GUI prefix, so MONSTER gives a key ending in
     * ".entity.monster".
     */
    public String translationKey() {
        return "gui.garnomex_slugplus.category.bio_anvil_element_slurry.entity." + serializedName;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
