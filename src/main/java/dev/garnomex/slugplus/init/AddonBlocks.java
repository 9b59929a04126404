/*
 * Declares the addon's blocks through a shared builder: three slurry liquid blocks bound to the
 * slurry fluids, an alloy storage block, the slug anvil with its crafting recipe, an entity pipe
 * and an electric centipede. Each field is built once, when the class is first initialized, by
 * chaining properties, a mining tag, data-generation hooks and often an item onto a builder, then
 * calling register(). Java runs static initializers in textual order, so the static block's
 * creative-tab call happens before any field below.
 */
package dev.garnomex.slugplus.init;

import dev.garnomex.lib.v2.registrum.util.entry.BlockEntry;
import dev.garnomex.slugplus.GarnoMexSlugPlus;
import dev.garnomex.slugplus.block.ElectricCentipede;
import dev.garnomex.slugplus.block.EntityPipeBlock;
import dev.garnomex.slugplus.block.SlugAnvilBlock;
import dev.dubhe.garnomex.data.GarnoMexDatagen;
import dev.dubhe.garnomex.init.item.ModItemTags;
import dev.dubhe.garnomex.util.DataGenUtil;

import java.util.function.Supplier;

import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

@SuppressWarnings("unused, rawtypes")
public class AddonBlocks {
    // Must run before the entries below are registered
    static {
        GarnoMexSlugPlus.REGISTRUM.defaultCreativeTab(AddonItemGroups.ADDON_ITEMS.getKey());
    }

    /**
     * Each slurry block takes the same name as its fluid registration, and only the fluid's holder
     * is passed, so the fluid itself is not resolved here.
     */
    public static final BlockEntry<LiquidBlock> PLAYER_BIO_ANVIL_ELEMENT_SLURRY =
            registerSlurryBlock("bio_anvil_element_slurry_player", AddonFluids.PLAYER_BIO_ANVIL_ELEMENT_SLURRY);
    public static final BlockEntry<LiquidBlock> ANIMAL_BIO_ANVIL_ELEMENT_SLURRY =
            registerSlurryBlock("bio_anvil_element_slurry_animal", AddonFluids.ANIMAL_BIO_ANVIL_ELEMENT_SLURRY);
    public static final BlockEntry<LiquidBlock> MONSTER_BIO_ANVIL_ELEMENT_SLURRY =
            registerSlurryBlock("bio_anvil_element_slurry_monster", AddonFluids.MONSTER_BIO_ANVIL_ELEMENT_SLURRY);

    /**
     * Starts from iron block properties and overrides them: every state emits light level 12, with
     * hardness 5 and blast resistance 6.
     */
    public static final BlockEntry<Block> BRILLIANT_ALLOY_BLOCK = GarnoMexSlugPlus.REGISTRUM.block(
            "brilliant_alloy_block",
            Block::new)
            .lang("Brilliant Alloy Block")
            .initialProperties(() -> Blocks.IRON_BLOCK)
            .properties(properties -> properties.lightLevel(state -> 12).strength(5.0F, 6.0F))
            .tag(BlockTags.MINEABLE_WITH_PICKAXE)
            .simpleItem()
            .register();

    /**
     * Hardness 3 keeps the anvil quick to mine while blast resistance 1225 makes explosions barely
     * affect it; noOcclusion stops it hiding the faces of neighbouring blocks.
     */
    public static final BlockEntry<SlugAnvilBlock> SLUGANVIL = GarnoMexSlugPlus.REGISTRUM.block(
            "sluganvil",
            SlugAnvilBlock::new)
            .initialProperties(() -> Blocks.ANVIL)
            .properties(properties -> properties.lightLevel(state -> 7).strength(3.0F, 1225.0F).noOcclusion())
            .tag(BlockTags.MINEABLE_WITH_PICKAXE)
            .blockstate((context, provider) ->
                    DataGenUtil.noExtraModelOrState(context, provider))
            .recipe((context, provider) -> {
                // The grid puts two silver ingots around a white bed, two alloy blocks around an
                // alloy ingot, then three ingots, so one craft uses 2 silver, 1 bed, 2 alloy
                // blocks and 4 alloy ingots; it unlocks once the player holds any item in the
                // silver ingot tag.
                ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, context.get())
                        .pattern("CAC")
                        .pattern("BDB")
                        .pattern("DDD")
                        .define('A', Items.WHITE_BED)
                        .define('B', BRILLIANT_ALLOY_BLOCK)
                        .define('C', ModItemTags.SILVER_INGOTS)
                        .define('D', AddonItems.BRILLIANT_ALLOY_INGOT)
                        .unlockedBy(
                                GarnoMexDatagen.hasItem(ModItemTags.SILVER_INGOTS),
                                GarnoMexDatagen.has(ModItemTags.SILVER_INGOTS)
                        )
                        .save(provider);
            })
            .simpleItem()
            .register();
    
    /**
     * Uses item()...build() instead of simpleItem() so the item model can be given the same
     * DataGenUtil helper as the block state.
     */
    public static final BlockEntry<EntityPipeBlock> ENTITY_PIPE = GarnoMexSlugPlus.REGISTRUM
            .block("entity_pipe", EntityPipeBlock::new)
            .initialProperties(() -> Blocks.IRON_BLOCK)
            .properties(p -> p.noOcclusion().strength(1.5F))
            .tag(BlockTags.MINEABLE_WITH_PICKAXE)
            .blockstate((ctx, prov) -> DataGenUtil.noExtraModelOrState(ctx, prov))
            .item()
            .model((ctx, prov) ->
                    DataGenUtil.noExtraModelOrState(ctx, prov))
            .build()
            .register();
    
    public static final BlockEntry<ElectricCentipede> ELECTRIC_CENTIPEDE = GarnoMexSlugPlus.REGISTRUM
            .block("electric_centipede", ElectricCentipede::new)
            .lang("Electric Centipede")
            .initialProperties(() -> Blocks.IRON_BLOCK)
            .properties(p -> p.noOcclusion().strength(3f, 6f))
            .tag(BlockTags.MINEABLE_WITH_PICKAXE)
            .blockstate((ctx, prov) -> DataGenUtil.noExtraModelOrState(ctx, prov))
            .item()
            .model((ctx, prov) ->
                    DataGenUtil.noExtraModelOrState(ctx, prov))
            .build()
            .register();

    /**
     * Has no body; calling it forces this class to load, which runs the static initializers and so
     * registers every entry above.
     */
    public static void register() {}

    /**
     * fluid.get() runs inside the block factory, so it is called only when the block is
     * constructed, not when this method runs. The block is replaceable, has no collision, is
     * destroyed by pistons, drops nothing and is silent; no block item is added. Its model carries
     * only a particle texture, the vanilla still-water texture.
     */
    private static BlockEntry<LiquidBlock> registerSlurryBlock(
            String name,
            Supplier<? extends FlowingFluid> fluid
    ) {
        return GarnoMexSlugPlus.REGISTRUM.block(
                        name,
                        properties -> new LiquidBlock(fluid.get(), properties))
                .properties(properties -> properties
                        .mapColor(MapColor.WATER)
                        .replaceable()
                        .noCollission()
                        .pushReaction(PushReaction.DESTROY)
                        .noLootTable()
                        .liquid()
                        .sound(SoundType.EMPTY)
                        .strength(100.0F)
                )
                .blockstate((context, provider) ->
                        provider.simpleBlock(
                                context.get(),
                                provider.models().getBuilder(context.getName())
                                        .texture("particle", provider.mcLoc("block/water_still"))
                        )
                )
                .register();
    }
}
