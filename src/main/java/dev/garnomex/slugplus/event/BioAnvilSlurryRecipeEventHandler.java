/*
 * Handles an anvil's hurt-entity event on the server: when the hit does positive damage, it builds
 * an in-world recipe context at the hurt entity's position and fires the ON_ANVIL_HURT_ENTITY
 * trigger through the in-world recipe manager. accept is then called on the same context.
 */
package dev.garnomex.slugplus.event;

import dev.garnomex.lib.v2.recipe.injection.IRecipeManagerExtension;
import dev.garnomex.lib.v2.recipe.util.InWorldRecipeContext;
import dev.garnomex.slugplus.init.AddonRecipeTriggers;
import dev.dubhe.garnomex.api.event.AnvilEvent;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

@EventBusSubscriber(modid = "garnomex_slugplus")
public final class BioAnvilSlurryRecipeEventHandler {

    private BioAnvilSlurryRecipeEventHandler() {}

    @SubscribeEvent
    public static void onAnvilHurtEntity(AnvilEvent.HurtEntity event) {
        Entity entity = event.getHurtedEntity();
        // Zero-damage hits and client levels never start recipes.
        if (event.getDamage() <= 0.0F) return;
        if (!(entity.level() instanceof ServerLevel serverLevel)) return;
        InWorldRecipeContext context = new InWorldRecipeContext(serverLevel, entity.position(), entity);
        // Assumes the server's recipe manager implements IRecipeManagerExtension; otherwise this
        // cast throws ClassCastException.
        IRecipeManagerExtension recipeManager = (IRecipeManagerExtension) serverLevel.getRecipeManager();
        recipeManager.anvillib$getInWorldRecipeManager().trigger(
                AddonRecipeTriggers.ON_ANVIL_HURT_ENTITY,
                context
        );
        context.accept();
    }
}
