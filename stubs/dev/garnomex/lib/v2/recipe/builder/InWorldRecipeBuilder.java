// Stand-in for GarnoMex lib: builds an in-world recipe for data generation.
package dev.garnomex.lib.v2.recipe.builder;

import dev.garnomex.lib.v2.recipe.*;
import dev.garnomex.lib.v2.recipe.predicate.*;
import dev.garnomex.lib.v2.recipe.trigger.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

import java.util.*;

public class InWorldRecipeBuilder<T extends IRecipeTrigger> {
    private final T trigger;
    private final List<IRecipePredicate<?>> nonConflicting = new ArrayList<>();
    private ItemStack icon = ItemStack.EMPTY;
    private int maxEfficiency = 1;
    private InWorldRecipeBuilder(T trigger) { this.trigger = trigger; }

    public static <T extends IRecipeTrigger> InWorldRecipeBuilder<T> compatible(T trigger) {
        return new InWorldRecipeBuilder<>(trigger);
    }

    public InWorldRecipeBuilder<T> icon(ItemStack icon) { this.icon = icon; return this; }
    public InWorldRecipeBuilder<T> with(IRecipePredicate<?> predicate) { nonConflicting.add(predicate); return this; }
    public InWorldRecipeBuilder<T> hasBlock(int x, int y, int z, Block block) { return with(new HasBlock(new BlockPos(x, y, z), block)); }
    public InWorldRecipeBuilder<T> maxEfficiency(int maxEfficiency) { this.maxEfficiency = maxEfficiency; return this; }

    public InWorldRecipe build() {
        return new InWorldRecipe(trigger, icon, List.of(), List.copyOf(nonConflicting), maxEfficiency);
    }
}
