/*
 * A serverbound packet with no data that asks the server to apply the artificer boost to the
 * player who sent it. Its type is keyed by an "artificer_boost" id, and on receipt the server
 * passes the sender to AmuletEventHandler.tryArtificerBoost.
 */
package dev.garnomex.slugplus.network;

import dev.garnomex.lib.v2.network.packet.IPacket;
import dev.garnomex.lib.v2.network.packet.IServerboundPacket;
import dev.garnomex.slugplus.GarnoMexSlugPlus;
import dev.garnomex.slugplus.event.AmuletEventHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public record ArtificerBoostPacket() implements IServerboundPacket {
    public static final CustomPacketPayload.Type<ArtificerBoostPacket> TYPE = IPacket.type(
        GarnoMexSlugPlus.of("artificer_boost")
    );
    /**
     * The record has no fields, so the unit codec writes no bytes and always decodes to this
     * single shared instance.
     */
    public static final StreamCodec<ByteBuf, ArtificerBoostPacket> STREAM_CODEC =
        StreamCodec.unit(new ArtificerBoostPacket());

    @Override
    public CustomPacketPayload.Type<ArtificerBoostPacket> type() {
        return TYPE;
    }

    @Override
    public void handleOnServer(Player player) {
        // The handler receives a plain Player. The boost call is made only for a ServerPlayer, and
        // any other Player is ignored without error.
        if (player instanceof ServerPlayer serverPlayer) {
            AmuletEventHandler.tryArtificerBoost(serverPlayer);
        }
    }
}
