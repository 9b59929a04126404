// Stand-in for NeoForge: posted when a player lets go of a drawn bow.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class ArrowLooseEvent extends LivingEvent implements ICancellableEvent {
    private final ItemStack bow;
    private final Level level;
    /**
     * The charge here is fixed once built; NeoForge's event also lets handlers change it through
     * setCharge.
     */
    private final int charge;

    public ArrowLooseEvent(Player player, ItemStack bow, Level level, int charge) {
        super(player);
        this.bow = bow;
        this.level = level;
        this.charge = charge;
    }

    public ItemStack getBow() { return bow; }
    public Level getLevel() { return level; }
    public int getCharge() { return charge; }
}
