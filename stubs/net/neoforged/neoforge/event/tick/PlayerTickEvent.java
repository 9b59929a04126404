// Stand-in for NeoForge: posted before and after each player tick.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.event.entity.living.*;

/**
 * NeoForge's PlayerTickEvent extends PlayerEvent rather than LivingEvent.
 */
public abstract class PlayerTickEvent extends LivingEvent {
    protected PlayerTickEvent(Player player) { super(player); }

    public static class Pre extends PlayerTickEvent {
        public Pre(Player player) { super(player); }
    }

    public static class Post extends PlayerTickEvent {
        public Post(Player player) { super(player); }
    }
}
