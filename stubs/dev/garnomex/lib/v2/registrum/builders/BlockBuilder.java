// Stand-in for GarnoMex lib: builds a block entry and, when asked, its block item.
package dev.garnomex.lib.v2.registrum.builders;

import dev.garnomex.lib.v2.registrum.*;
import dev.garnomex.lib.v2.registrum.providers.*;
import dev.garnomex.lib.v2.registrum.util.*;
import dev.garnomex.lib.v2.registrum.util.entry.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

import java.util.*;
import java.util.function.*;

public class BlockBuilder<T extends Block> {
    private final Registrum owner;
    private final String name;
    private final Function<BlockBehaviour.Properties, T> factory;
    private String englishName;
    private Supplier<? extends Block> initialProperties;
    private UnaryOperator<BlockBehaviour.Properties> properties = UnaryOperator.identity();
    private List<TagKey<Block>> tags = List.of();
    private BiConsumer<DataGenContext<Block, T>, RegistrumRecipeProvider> recipe;
    private ItemBuilder<BlockItem, BlockBuilder<T>> item;
    private BlockEntry<T> entry;

    public BlockBuilder(Registrum owner, String name, Function<BlockBehaviour.Properties, T> factory) {
        this.owner = owner;
        this.name = name;
        this.factory = factory;
        this.englishName = Registrum.toEnglishName(name);
    }

    public BlockBuilder<T> lang(String englishName) { this.englishName = englishName; return this; }
    public BlockBuilder<T> initialProperties(Supplier<? extends Block> block) { this.initialProperties = block; return this; }

    public BlockBuilder<T> properties(UnaryOperator<BlockBehaviour.Properties> properties) {
        UnaryOperator<BlockBehaviour.Properties> previous = this.properties;
        this.properties = p -> properties.apply(previous.apply(p));
        return this;
    }

    @SafeVarargs
    public final BlockBuilder<T> tag(TagKey<Block>... tags) { this.tags = List.of(tags); return this; }

    /**
     * The callback is dropped in this stub, so no blockstate or block model is written for the
     * block. The library's builder keeps it and hands it the blockstate provider when data is
     * generated.
     */
    public BlockBuilder<T> blockstate(BiConsumer<DataGenContext<Block, T>, RegistrumBlockstateProvider> blockstate) {
        return this;
    }

    public BlockBuilder<T> recipe(BiConsumer<DataGenContext<Block, T>, RegistrumRecipeProvider> recipe) {
        this.recipe = recipe;
        return this;
    }

    public BlockBuilder<T> simpleItem() { return item().build(); }

    public ItemBuilder<BlockItem, BlockBuilder<T>> item() {
        item = new ItemBuilder<>(owner, this, name, p -> new BlockItem(entry.get(), p), false);
        return item;
    }

    public BlockEntry<T> register() {
        entry = new BlockEntry<>(owner.blocks.register(name, () -> {
            BlockBehaviour.Properties base = initialProperties == null
                    ? BlockBehaviour.Properties.of()
                    : BlockBehaviour.Properties.ofFullCopy(initialProperties.get());
            T block = factory.apply(properties.apply(base));
            block.tags.addAll(tags);
            return block;
        }));
        owner.addLang("block", ResourceLocation.fromNamespaceAndPath(owner.getModid(), name), englishName);
        if (item != null) item.register();
        if (recipe != null) owner.addDataGenerator(ProviderType.RECIPE, provider -> recipe.accept(new DataGenContext<>(name, entry), provider));
        return entry;
    }
}
