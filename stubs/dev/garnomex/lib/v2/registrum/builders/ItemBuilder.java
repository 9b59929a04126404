// Stand-in for GarnoMex lib: builds an item entry.
package dev.garnomex.lib.v2.registrum.builders;

import dev.garnomex.lib.v2.registrum.*;
import dev.garnomex.lib.v2.registrum.providers.*;
import dev.garnomex.lib.v2.registrum.util.*;
import dev.garnomex.lib.v2.registrum.util.entry.*;
import net.minecraft.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

import java.util.*;
import java.util.function.*;

public class ItemBuilder<T extends Item, P> {
    private final Registrum owner;
    private final P parent;
    private final String name;
    private final Function<Item.Properties, T> factory;
    private final ResourceKey<CreativeModeTab> tab;
    private String englishName;
    private Supplier<Item.Properties> initialProperties = Item.Properties::new;
    private UnaryOperator<Item.Properties> properties = UnaryOperator.identity();
    private List<TagKey<Item>> tags = List.of();

    public ItemBuilder(Registrum owner, P parent, String name, Function<Item.Properties, T> factory, boolean ownName) {
        this.owner = owner;
        this.parent = parent;
        this.name = name;
        this.factory = factory;
        this.tab = owner.currentTab();
        this.englishName = ownName ? Registrum.toEnglishName(name) : null;
    }

    public ItemBuilder<T, P> lang(String englishName) { this.englishName = englishName; return this; }

    @SafeVarargs
    public final ItemBuilder<T, P> tag(TagKey<Item>... tags) { this.tags = List.of(tags); return this; }

    public ItemBuilder<T, P> initialProperties(Supplier<Item.Properties> initialProperties) {
        this.initialProperties = initialProperties;
        return this;
    }

    public ItemBuilder<T, P> properties(UnaryOperator<Item.Properties> properties) {
        UnaryOperator<Item.Properties> previous = this.properties;
        this.properties = p -> properties.apply(previous.apply(p));
        return this;
    }

    /**
     * The model callback is ignored in this stub, so no item model is generated. The library's
     * builder runs it with the item model provider during data generation.
     */
    public ItemBuilder<T, P> model(BiConsumer<DataGenContext<Item, T>, RegistrumItemModelProvider> model) { return this; }
    public P build() { return parent; }

    public ItemEntry<T> register() {
        ItemEntry<T> entry = new ItemEntry<>(owner.items.register(name, () -> {
            T item = factory.apply(properties.apply(initialProperties.get()));
            item.tags.addAll(tags);
            return item;
        }));
        if (englishName != null) owner.addLang("item", ResourceLocation.fromNamespaceAndPath(owner.getModid(), name), englishName);
        owner.addToTab(tab, entry);
        return entry;
    }
}
