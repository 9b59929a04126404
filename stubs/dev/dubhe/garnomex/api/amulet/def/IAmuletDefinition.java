// Stand-in for GarnoMex: a way to obtain an amulet, loaded from data/<namespace>/amulet_definition/*.json.
package dev.dubhe.garnomex.api.amulet.def;

import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;

public interface IAmuletDefinition {
    ItemStack create();
    boolean mayObtain(ServerPlayer victim, DamageSource source);
    Type<?> getType();

    interface Type<T extends IAmuletDefinition> {
        MapCodec<T> codec();
        StreamCodec<RegistryFriendlyByteBuf, T> streamCodec();
    }
}
