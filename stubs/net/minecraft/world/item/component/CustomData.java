// Stand-in for Minecraft: free-form NBT kept on an item stack.
package net.minecraft.world.item.component;

import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

import java.util.function.*;

public final class CustomData {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());
    private final CompoundTag tag;
    private CustomData(CompoundTag tag) { this.tag = tag; }
    public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }

    public static void update(DataComponentType<CustomData> type, ItemStack stack, Consumer<CompoundTag> updater) {
        CompoundTag copy = stack.getOrDefault(type, EMPTY).copyTag();
        updater.accept(copy);
        // Sets the component even when the tag ends up empty. Minecraft removes the component in
        // that case.
        stack.set(type, new CustomData(copy));
    }

    public CompoundTag copyTag() { return tag.copy(); }
}
