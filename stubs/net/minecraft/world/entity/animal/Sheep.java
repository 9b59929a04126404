// Stand-in for Minecraft: a sheep with its wool colour.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Sheep extends Mob {
    private DyeColor color = DyeColor.WHITE;
    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }
    public static int getColor(DyeColor color) { return color.getTextureDiffuseColor(); }
    public DyeColor getColor() { return color; }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Color", color.ordinal());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // The colour is stored as an int ordinal and read back unchecked. Minecraft saves a byte
        // id instead and maps unknown ids to white.
        color = DyeColor.values()[tag.getInt("Color")];
    }
}
