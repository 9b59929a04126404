// Stand-in for GarnoMex lib: a mod payload, registered by NetworkRegistrar through its TYPE and STREAM_CODEC.
package dev.garnomex.lib.v2.network.packet;

import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;

public interface IPacket extends CustomPacketPayload {
    static <T extends CustomPacketPayload> CustomPacketPayload.Type<T> type(ResourceLocation id) {
        return new CustomPacketPayload.Type<>(id);
    }
}
