/*
 * Reports whether a player has a given amulet in inventory by asking the `AmuletManager` bound to
 * the player's registry access.
 */
package dev.garnomex.slugplus.item.amulet;

import dev.dubhe.garnomex.api.amulet.AmuletManager;
import dev.dubhe.garnomex.item.property.component.amulet.IAmulet;

import net.minecraft.world.entity.player.Player;

public final class AmuletHelper {
    private AmuletHelper() {
    }

    public static boolean isActive(Player player, IAmulet amulet) {
        return AmuletManager.get(player.registryAccess()).hasAmuletInInventory(player, amulet);
    }
}
