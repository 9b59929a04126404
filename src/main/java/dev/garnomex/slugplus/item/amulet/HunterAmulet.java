/*
 * Singleton amulet with no behaviour of its own beyond the tooltip built from "hunter" and its
 * registered type.
 */
package dev.garnomex.slugplus.item.amulet;

import dev.garnomex.slugplus.init.AddonAmuletTypes;
import dev.dubhe.garnomex.item.property.component.amulet.IAmulet;

public final class HunterAmulet extends SimpleAmulet {
    public static final HunterAmulet INSTANCE = new HunterAmulet();

    private HunterAmulet() {
        super("hunter");
    }

    @Override
    public Type<? extends IAmulet> getType() {
        return AddonAmuletTypes.HUNTER.get();
    }
}
