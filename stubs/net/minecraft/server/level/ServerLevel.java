// Stand-in for Minecraft: the world of a started server, which ticks on request.
package net.minecraft.server.level;

import net.minecraft.core.particles.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.server.*;

import java.util.*;

public class ServerLevel extends Level {
    private final RecipeManager recipeManager;
    public ServerLevel() { this(RandomSource.create()); }

    public ServerLevel(RandomSource random) {
        super(false, random);
        NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent());
        this.recipeManager = new RecipeManager();
    }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities.values())) { if (!entity.isRemoved() && !entity.isPassenger()) entity.tick(); }
        entities.values().removeIf(Entity::isRemoved);
        List.copyOf(tickers.values()).forEach(Runnable::run);
    }

    public int sendParticles(DustParticleOptions particle, double x, double y, double z, int count,
                             double xOffset, double yOffset, double zOffset, double speed) {
        // Nothing is sent and count comes back as is; Minecraft returns how many players got the
        // particles.
        return count;
    }

    public boolean tryAddFreshEntityWithPassengers(Entity entity) {
        if (entity.getSelfAndPassengers().anyMatch(added -> entities.containsKey(added.getUUID()))) return false;
        entity.getSelfAndPassengers().forEach(this::addFreshEntity);
        return true;
    }
}
