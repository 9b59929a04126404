// Stand-in for Minecraft: the client's player, which sees the inventory of its player on the integrated server.
package net.minecraft.client.player;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ServerPlayer serverPlayer) {
        super(serverPlayer.level());
        this.serverPlayer = serverPlayer;
    }

    @Override public Inventory getInventory() { return serverPlayer.getInventory(); }
}
