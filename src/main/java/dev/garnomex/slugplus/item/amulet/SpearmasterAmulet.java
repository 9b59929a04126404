package dev.garnomex.slugplus.item.amulet;

import dev.garnomex.slugplus.init.AddonAmuletTypes;
import dev.dubhe.garnomex.item.property.component.amulet.IAmulet;

/**
 * Singleton amulet that only supplies the tooltip built from "spearmaster" and its registered
 * type.
 */
public final class SpearmasterAmulet extends SimpleAmulet {
    public static final SpearmasterAmulet INSTANCE = new SpearmasterAmulet();

    private SpearmasterAmulet() {
        super("spearmaster");
    }

    @Override
    public Type<? extends IAmulet> getType() {
        return AddonAmuletTypes.SPEARMASTER.get();
    }
}
