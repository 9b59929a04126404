package dev.garnomex.slugplus.item.amulet;

import dev.garnomex.slugplus.init.AddonAmuletTypes;
import dev.dubhe.garnomex.item.property.component.amulet.IAmulet;

/**
 * Singleton amulet that only supplies the tooltip built from "survivor" and its registered type.
 */
public final class SurvivorAmulet extends SimpleAmulet {
    public static final SurvivorAmulet INSTANCE = new SurvivorAmulet();

    private SurvivorAmulet() {
        super("survivor");
    }

    @Override
    public Type<? extends IAmulet> getType() {
        return AddonAmuletTypes.SURVIVOR.get();
    }
}
