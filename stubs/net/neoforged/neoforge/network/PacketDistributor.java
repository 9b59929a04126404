// Stand-in for NeoForge: sends a payload from the client to the integrated server, through its codec.
package net.neoforged.neoforge.network;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {

    /**
     * Unlike NeoForge, which sends over the connection, this stub runs the server handler at once,
     * inside the call.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        deliver(PayloadRegistrar.serverbound(payload.type().id()), payload, Minecraft.getInstance().player.serverPlayer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.Registration<T> registration,
                                                                CustomPacketPayload payload, Player sender) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, (T) payload);
        T received = registration.codec().decode(buffer);
        registration.handler().handle(received, () -> sender);
    }
}
