// Stand-in for GarnoMex: which amulets a player carries, the amulets' damage immunity, and the amulet
// definitions a server loaded, one of which a player obtains on fatal damage.
package dev.dubhe.garnomex.api.amulet;

import com.mojang.serialization.*;
import dev.dubhe.garnomex.api.amulet.def.*;
import dev.dubhe.garnomex.init.*;
import dev.dubhe.garnomex.init.item.*;
import dev.dubhe.garnomex.item.property.component.amulet.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.event.entity.living.*;

import java.util.*;
import java.util.stream.*;

@EventBusSubscriber(modid = "garnomex")
public final class AmuletManager {
    private static final Map<RegistryAccess, AmuletManager> MANAGERS = new WeakHashMap<>();
    private final List<IAmuletDefinition> definitions;
    private AmuletManager(List<IAmuletDefinition> definitions) { this.definitions = definitions; }

    public static synchronized AmuletManager get(RegistryAccess registryAccess) {
        return MANAGERS.computeIfAbsent(registryAccess, access -> {
            List<IAmuletDefinition> definitions = new ArrayList<>();
            Codec<IAmuletDefinition> codec = ModRegistries.AMULET_DEF_TYPES.byNameCodec().dispatch(IAmuletDefinition::getType, IAmuletDefinition.Type::codec);
            ResourceManager.listResources("data", "amulet_definition", id -> true).values().forEach(json -> definitions.add(codec.decode(json)));
            return new AmuletManager(List.copyOf(definitions));
        });
    }

    private static Stream<IAmulet> carried(Player player) {
        Inventory inventory = player.getInventory();
        return IntStream.range(0, inventory.getContainerSize())
                .mapToObj(slot -> inventory.getItem(slot).get(ModComponents.AMULET))
                .filter(amulet -> amulet != null);
    }

    public boolean hasAmuletInInventory(Player player, IAmulet amulet) { return carried(player).anyMatch(amulet::equals); }

    @SubscribeEvent
    public static void immune(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof ServerPlayer player
                && carried(player).anyMatch(amulet -> amulet.shouldImmune(player, event.getSource()))) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void obtain(LivingDamageEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !player.isDeadOrDying()) return;
        AmuletManager manager = get(player.registryAccess());
        for (IAmuletDefinition definition : manager.definitions) {
            ItemStack amulet = definition.create();
            IAmulet carriedAmulet = amulet.get(ModComponents.AMULET);
            if (definition.mayObtain(player, event.getSource())
                    && (carriedAmulet == null || !manager.hasAmuletInInventory(player, carriedAmulet))) {
                player.getInventory().add(amulet);
                return;
            }
        }
    }
}
