// Stand-in for Minecraft: a creative inventory tab.
package net.minecraft.world.item;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.event.*;

import java.util.*;
import java.util.function.*;

public class CreativeModeTab {
    private final List<ResourceLocation> tabsBefore = new ArrayList<>();
    private Component displayName = Component.literal("");
    private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
    private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};
    private Collection<ItemStack> displayItems = List.of();

    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return displayName; }
    public ItemStack getIconItem() { return iconGenerator.get(); }
    public List<ResourceLocation> getTabsBefore() { return tabsBefore; }
    public Collection<ItemStack> getDisplayItems() { return displayItems; }

    /**
     * Keeps stacks added twice. Minecraft's display builder throws on a duplicate stack and also
     * splits items between the tab and the search tab.
     */
    public void buildContents(ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.accept(parameters, items::add);
        ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(this, items::add));
        displayItems = List.copyOf(items);
    }

    public record ItemDisplayParameters() {}

    public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder title(Component displayName) { tab.displayName = displayName; return this; }
        public Builder icon(Supplier<ItemStack> iconGenerator) { tab.iconGenerator = iconGenerator; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { tab.displayItemsGenerator = generator; return this; }
        public Builder withTabsBefore(ResourceLocation... tabs) { tab.tabsBefore.addAll(List.of(tabs)); return this; }
        public CreativeModeTab build() { return tab; }
    }
}
