// Stand-in for GarnoMex lib: registers the packet records of a mod's @Network packages.
package dev.garnomex.lib.v2.network.register;

import dev.garnomex.lib.v2.network.packet.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.network.registration.*;

public final class NetworkRegistrar {

    @SuppressWarnings("unchecked")
    public static void register(PayloadRegistrar registrar, String modId) {
        for (Class<?> type : ModList.get().getModContainerById(modId).orElseThrow().getScanResult()) {
            if (!type.isRecord() || !IServerboundPacket.class.isAssignableFrom(type)
                    || !type.getPackage().isAnnotationPresent(Network.class)) continue;
            try {
                var payloadType = (CustomPacketPayload.Type<IServerboundPacket>) type.getField("TYPE").get(null);
                var codec = (StreamCodec<? super RegistryFriendlyByteBuf, IServerboundPacket>) type.getField("STREAM_CODEC").get(null);
                registrar.playToServer(payloadType, codec, (payload, context) -> payload.handleOnServer(context.player()));
            } catch (ReflectiveOperationException exception) {
                throw new IllegalStateException(type + " needs public static TYPE and STREAM_CODEC fields", exception);
            }
        }
    }
}
