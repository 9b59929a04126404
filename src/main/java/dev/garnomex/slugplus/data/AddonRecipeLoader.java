/*
 * Defines every recipe this addon generates, called as the recipe generator registered by
 * AddonDatagen. init first emits one in-world slurry recipe for each of the three entity
 * categories, then adds a super-heating recipe for the brilliant alloy ingot, an item-inject
 * recipe for entity pipes and vanilla crafting recipes for the alloy block, ingot, electric
 * centipede and survivor amulet. Every recipe id is built through GarnoMexSlugPlus.of, so ids must
 * stay unique across these calls.
 */
package dev.garnomex.slugplus.data;

import dev.garnomex.lib.v2.recipe.builder.InWorldRecipeBuilder;
import dev.garnomex.lib.v2.registrum.providers.RegistrumRecipeProvider;
import dev.garnomex.slugplus.GarnoMexSlugPlus;
import dev.garnomex.slugplus.fluid.BioAnvilElementSlurryFluid;
import dev.garnomex.slugplus.init.AddonBlocks;
import dev.garnomex.slugplus.init.AddonFluids;
import dev.garnomex.slugplus.init.AddonItems;
import dev.garnomex.slugplus.init.AddonRecipeTriggers;
import dev.garnomex.slugplus.recipe.BioEntityCategory;
import dev.garnomex.slugplus.recipe.predicate.HasEntityCategory;
import dev.dubhe.garnomex.data.GarnoMexDatagen;
import dev.dubhe.garnomex.init.block.ModBlocks;
import dev.dubhe.garnomex.init.item.ModItemTags;
import dev.dubhe.garnomex.recipe.anvil.predicate.block.HasCauldron;
import dev.dubhe.garnomex.recipe.anvil.wrap.ItemInjectRecipe;
import dev.dubhe.garnomex.recipe.anvil.wrap.SuperHeatingRecipe;

import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class AddonRecipeLoader {

    private AddonRecipeLoader() {}

    public static void init(RegistrumRecipeProvider provider) {
        registerBioAnvilSlurryRecipes(provider);

        // Glowstone dust, an iron ingot and anything in the silver nugget tag are heated together
        // into one brilliant alloy ingot.
        SuperHeatingRecipe.builder()
            .requires(Items.GLOWSTONE_DUST)
            .requires(Items.IRON_INGOT)
            .requires(ModItemTags.SILVER_NUGGETS)
            .result(AddonItems.BRILLIANT_ALLOY_INGOT.get())
            .save(provider, GarnoMexSlugPlus.of("super_heating/brilliant_alloy_ingot"));

        // Glass is injected into a brilliant alloy block, which is replaced by air, leaving 16
        // entity pipes.
        ItemInjectRecipe.builder()
            .requires(Blocks.GLASS)
            .inputBlock(AddonBlocks.BRILLIANT_ALLOY_BLOCK.get())
            .resultBlock(Blocks.AIR)
            .result(AddonBlocks.ENTITY_PIPE.asItem(), 16)
            .save(provider, GarnoMexSlugPlus.of("item_inject/entity_pipe"));

        // Nine ingots make one block, and the shapeless recipe below turns one block back into 9
        // ingots, so the round trip neither gains nor loses ingots.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, AddonBlocks.BRILLIANT_ALLOY_BLOCK.get())
            .pattern("AAA")
            .pattern("AAA")
            .pattern("AAA")
            .define('A', AddonItems.BRILLIANT_ALLOY_INGOT.get())
            .unlockedBy(
                GarnoMexDatagen.hasItem(AddonItems.BRILLIANT_ALLOY_INGOT.get()),
                GarnoMexDatagen.has(AddonItems.BRILLIANT_ALLOY_INGOT.get())
            )
            .save(provider, GarnoMexSlugPlus.of("brilliant_alloy_block"));

        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, AddonItems.BRILLIANT_ALLOY_INGOT.get(), 9)
            .requires(AddonBlocks.BRILLIANT_ALLOY_BLOCK.get())
            .unlockedBy(
                GarnoMexDatagen.hasItem(AddonBlocks.BRILLIANT_ALLOY_BLOCK.get()),
                GarnoMexDatagen.has(AddonBlocks.BRILLIANT_ALLOY_BLOCK.get())
            )
            .save(provider, GarnoMexSlugPlus.of("brilliant_alloy_ingot_from_block"));

        // Needs 2 alloy ingots and 2 heavy weighted pressure plates, and unlocks once the player
        // holds an alloy ingot.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.REDSTONE, AddonBlocks.ELECTRIC_CENTIPEDE.get())
            .requires(AddonItems.BRILLIANT_ALLOY_INGOT.get(), 2)
            .requires(Items.HEAVY_WEIGHTED_PRESSURE_PLATE, 2)
            .unlockedBy(
                GarnoMexDatagen.hasItem(AddonItems.BRILLIANT_ALLOY_INGOT.get()),
                GarnoMexDatagen.has(AddonItems.BRILLIANT_ALLOY_INGOT.get())
            )
            .save(provider, GarnoMexSlugPlus.of("electric_centipede"));

        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, AddonItems.SURVIVOR_AMULET.get())
            .requires(AddonItems.BRILLIANT_ALLOY_INGOT.get())
            .requires(Items.IRON_INGOT, 4)
            .unlockedBy(
                GarnoMexDatagen.hasItem(AddonItems.BRILLIANT_ALLOY_INGOT.get()),
                GarnoMexDatagen.has(AddonItems.BRILLIANT_ALLOY_INGOT.get())
            )
            .save(provider, GarnoMexSlugPlus.of("survivor_amulet"));
    }

    /**
     * One call per category; adding a category here needs its own fluid, bucket item and a
     * distinct serialized name for the recipe id.
     */
    private static void registerBioAnvilSlurryRecipes(RegistrumRecipeProvider provider) {
        registerBioAnvilSlurryRecipe(
            provider,
            BioEntityCategory.PLAYER,
            AddonFluids.PLAYER_BIO_ANVIL_ELEMENT_SLURRY,
            AddonItems.PLAYER_BIO_ANVIL_ELEMENT_SLURRY_BUCKET
        );
        registerBioAnvilSlurryRecipe(
            provider,
            BioEntityCategory.ANIMAL,
            AddonFluids.ANIMAL_BIO_ANVIL_ELEMENT_SLURRY,
            AddonItems.ANIMAL_BIO_ANVIL_ELEMENT_SLURRY_BUCKET
        );
        registerBioAnvilSlurryRecipe(
            provider,
            BioEntityCategory.MONSTER,
            AddonFluids.MONSTER_BIO_ANVIL_ELEMENT_SLURRY,
            AddonItems.MONSTER_BIO_ANVIL_ELEMENT_SLURRY_BUCKET
        );
    }

    /**
     * Builds one in-world recipe that turns a cauldron below a fish tank into the category's
     * slurry when an anvil hurts a matching entity.
     */
    private static void registerBioAnvilSlurryRecipe(
        RegistrumRecipeProvider provider,
        BioEntityCategory category,
        DeferredHolder<Fluid, BioAnvilElementSlurryFluid> fluid,
        ItemLike bucket
    ) {
        // The recipe fires when an anvil hurts an entity of the given category. The fish tank is
        // checked at offset (0, -1, 0), under the entity, and the cauldron at (0, -2, 0), under the
        // fish tank. The cauldron is transformed into the category's slurry.
        InWorldRecipeBuilder<?> builder = InWorldRecipeBuilder
            .compatible(AddonRecipeTriggers.ON_ANVIL_HURT_ENTITY.get())
            .icon(new ItemStack(bucket))
            .with(new HasEntityCategory(category))
            .hasBlock(0, -1, 0, ModBlocks.FISH_TANK.get())
            .with(
                HasCauldron.builder()
                    .offset(0, -2, 0)
                    .transform(fluid.getId())
                    .produce(1000)
                    .build()
            )
            .maxEfficiency(1);

        // For the player category the id ends with bio_anvil_element_slurry/ followed by that
        // category's serialized name, which keeps the three ids distinct.
        provider.accept(
            GarnoMexSlugPlus.of("bio_anvil_element_slurry/" + category.getSerializedName()),
            builder.build(),
            null
        );
    }
}
