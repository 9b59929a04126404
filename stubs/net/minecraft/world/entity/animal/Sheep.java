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
    public void setColor(DyeColor color) { this.color = color; }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putByte("Color", (byte) color.ordinal());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        color = DyeColor.values()[tag.getByte("Color")];
    }
}
