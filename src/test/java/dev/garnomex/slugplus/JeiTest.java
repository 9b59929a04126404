/*
 * Runs the mod's JEI plugin through the JeiRunner harness against a Host world and checks the
 * first category it registers: title, size, icon, catalysts, its three recipes, and the layout and
 * drawing of the first recipe. JeiRunner collects plugins, categories, catalysts and recipes in
 * lists and maps. Its layout and draw calls return slots and the text of each draw call, which the
 * assertions compare as strings.
 */
package dev.garnomex.slugplus;

import dev.dubhe.garnomex.init.block.*;
import dev.garnomex.slugplus.init.*;
import dev.garnomex.slugplus.integration.jei.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.*;
import mezz.jei.library.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import org.junit.jupiter.api.*;

import java.util.*;

import static org.junit.jupiter.api.Assertions.*;

class JeiTest {
    // The three slurry recipes, each an entity category turned into 1000 mB of slurry.
    @Test
    @SuppressWarnings("unchecked")
    void jeiShowsTheSlurryRecipes() throws ReflectiveOperationException {
        // Constructing Host also loads the mod, and its level serves as the client world while JEI
        // runs.
        Minecraft.getInstance().level = new Host().level;
        JeiRunner jei = JeiRunner.run();
        assertEquals(GarnoMexSlugPlus.of("jei_plugin"), jei.plugins.getFirst().getPluginUid());
        var category = (IRecipeCategory<Object>) jei.categories.getFirst();
        assertEquals("Bio-Anvil Element Slurry", category.getTitle().getString());
        assertEquals(List.of(162, 64), List.of(category.getWidth(), category.getHeight()));
        GuiGraphics icon = new GuiGraphics();
        category.getIcon().draw(icon, 0, 0);
        assertEquals(List.of("item garnomex:fish_tank at 0,0"), icon.drawn);
        assertEquals(List.of(new ItemStack(Items.ANVIL).getItem(), ModBlocks.FISH_TANK.asItem()),
                jei.catalysts.get(AddonJeiPlugin.BIO_ANVIL_ELEMENT_SLURRY).stream().map(ItemStack::getItem).toList());
        List<Object> recipes = jei.recipes.get(AddonJeiPlugin.BIO_ANVIL_ELEMENT_SLURRY);
        // Recipe ids have the form bio_anvil_element_slurry/animal, and the part after the slash
        // names the entity category, in the order animal, monster, player.
        assertEquals(List.of("animal", "monster", "player"),
                recipes.stream().map(recipe -> ((RecipeHolder<?>) recipe).id().getPath().split("/")[1]).toList());
        List<JeiRunner.Slot> slots = jei.layout(category, recipes.getFirst());
        // The input is a cow spawn egg standing for the animal category, at 11,24, with the
        // tooltip Animal.
        assertEquals(List.of(RecipeIngredientRole.INPUT, 11, 24, Items.COW_SPAWN_EGG, "Animal"), List.of(slots.get(0).role,
                slots.get(0).x, slots.get(0).y, slots.get(0).items.getFirst().getItem(), slots.get(0).tooltip.getFirst().getString()));
        // The output is 1000 mB of animal slurry in a tank whose capacity is also 1000.
        assertEquals(List.of(RecipeIngredientRole.OUTPUT, 134, 24, AddonFluids.ANIMAL_BIO_ANVIL_ELEMENT_SLURRY.get(), 1000L, 1000L),
                List.of(slots.get(1).role, slots.get(1).x, slots.get(1).y, slots.get(1).fluid, slots.get(1).fluidAmount, slots.get(1).fluidCapacity));
        List<String> drawn = jei.draw(category, recipes.getFirst()).drawn;
        assertEquals(6, drawn.size());
        // Each slot background is drawn one pixel up and left of its slot: 10,23 for the slot at
        // 11,24, and 133,23 for the slot at 134,24.
        assertTrue(drawn.get(0).endsWith("18x18 at 10,23") && drawn.get(1).endsWith("18x18 at 133,23"));
        assertTrue(drawn.get(2).endsWith("at 38,30") && drawn.get(3).endsWith("at 108,29"));
        // The last two draws render the anvil and fish tank catalysts as blocks.
        assertTrue(drawn.get(4).startsWith("block minecraft:anvil") && drawn.get(5).equals("block garnomex:fish_tank at 81.0,41.0"));
    }
}
