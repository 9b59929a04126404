// Stand-in for Minecraft: a dropped item stack.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }
    /**
     * The stack is saved as a JSON string. Minecraft stores it as a compound tag under the same
     * key.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putString("Item", ItemStack.CODEC.encode(item).toString()); }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        item = ItemStack.CODEC.decode(com.google.gson.JsonParser.parseString(tag.getString("Item")));
    }
}
