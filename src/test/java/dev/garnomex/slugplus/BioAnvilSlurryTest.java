/*
 * Tests that an anvil hurting an entity fills the cauldron under a fish tank with the slurry of
 * that entity's category, and tests the codecs of the HasEntityCategory recipe predicate.
 * slurryAfterHit places the tank and cauldron at a fixed spot, puts the entity above them and
 * posts AnvilEvent.HurtEntity. It then returns the cauldron's fluid, or null when no fluid
 * cauldron block entity appeared.
 */
package dev.garnomex.slugplus;

import com.google.gson.*;
import dev.dubhe.garnomex.api.event.*;
import dev.dubhe.garnomex.block.*;
import dev.dubhe.garnomex.init.block.*;
import dev.garnomex.slugplus.init.*;
import dev.garnomex.slugplus.recipe.*;
import dev.garnomex.slugplus.recipe.predicate.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.common.*;
import org.junit.jupiter.api.*;

import static org.junit.jupiter.api.Assertions.*;

class BioAnvilSlurryTest {
    /**
     * Cauldron at y 62 with the fish tank at y 63, so an entity at y 64 stands right above both.
     */
    private static final BlockPos CAULDRON = new BlockPos(0, 62, 0);
    private final Host host = new Host();

    // An anvil hits the entity over a fish tank and a cauldron; gives the cauldron's fluid.
    private Fluid slurryAfterHit(Entity entity, float damage, boolean fishTank, boolean cauldron) {
        if (fishTank) host.level.setBlockAndUpdate(CAULDRON.above(), ModBlocks.FISH_TANK.getDefaultState());
        if (cauldron) host.level.setBlockAndUpdate(CAULDRON, Blocks.CAULDRON.defaultBlockState());
        entity.setPos(0.5, 64, 0.5);
        NeoForge.EVENT_BUS.post(new AnvilEvent.HurtEntity(entity, damage));
        // A plain cauldron has no FluidCauldronBlockEntity, so null means nothing was poured; any
        // fill must be exactly 1000.
        if (!(host.level.getBlockEntity(CAULDRON) instanceof FluidCauldronBlockEntity filled)) return null;
        assertEquals(1000, filled.getAmount());
        return filled.getFluid();
    }

    // 1000 mB of the slurry of the hurt entity's category.
    @Test
    void anvilHitsFillTheCauldronWithSlurry() {
        assertSame(AddonFluids.ANIMAL_BIO_ANVIL_ELEMENT_SLURRY.get(), slurryAfterHit(EntityType.PIG.create(host.level), 2, true, true));
        assertSame(AddonFluids.MONSTER_BIO_ANVIL_ELEMENT_SLURRY.get(), slurryAfterHit(EntityType.ZOMBIE.create(host.level), 2, true, true));
        assertSame(AddonFluids.PLAYER_BIO_ANVIL_ELEMENT_SLURRY.get(), slurryAfterHit(host.player(), 2, true, true));
    }

    @Test
    void nothingHappensWithoutDamageAFishTankACauldronOrALivingCategory() {
        // An item entity has no living category, and a pig hit for 0 damage gives nothing.
        assertNull(slurryAfterHit(new ItemEntity(host.level, 0, 0, 0, new ItemStack(Items.ARROW)), 2, true, true));
        assertNull(slurryAfterHit(EntityType.PIG.create(host.level), 0, true, true));
        // The cauldron placed by earlier calls is still plain, so later calls keep reusing it.
        assertTrue(host.level.getBlockState(CAULDRON).is(Blocks.CAULDRON));
        // The tank and cauldron are removed in turn, because earlier calls left them in place.
        host.level.removeBlock(CAULDRON.above(), false);
        assertNull(slurryAfterHit(EntityType.PIG.create(host.level), 2, false, true));
        host.level.removeBlock(CAULDRON, false);
        assertNull(slurryAfterHit(EntityType.PIG.create(host.level), 2, true, false));
    }

    @Test
    void hasEntityCategoryCodecs() {
        var type = AddonRecipePredicateTypes.HAS_ENTITY_CATEGORY.get();
        // "animal" decodes, while the unknown "fish" throws.
        assertEquals(new HasEntityCategory(BioEntityCategory.ANIMAL), type.codec().decode(JsonParser.parseString("{\"category\": \"animal\"}").getAsJsonObject()));
        assertThrows(JsonParseException.class, () -> type.codec().decode(JsonParser.parseString("{\"category\": \"fish\"}").getAsJsonObject()));
        // A PLAYER predicate must survive a round trip through the stream codec.
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        type.streamCodec().encode(buffer, new HasEntityCategory(BioEntityCategory.PLAYER));
        assertEquals(new HasEntityCategory(BioEntityCategory.PLAYER), type.streamCodec().decode(buffer));
        // byName is case-sensitive, so "Player" is rejected.
        assertThrows(IllegalArgumentException.class, () -> BioEntityCategory.byName("Player"));
    }
}
