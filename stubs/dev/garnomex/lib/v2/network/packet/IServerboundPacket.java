// Stand-in for GarnoMex lib: a payload that the client sends to the server.
package dev.garnomex.lib.v2.network.packet;

import net.minecraft.world.entity.player.*;

public interface IServerboundPacket extends IPacket {
    void handleOnServer(Player player);
}
