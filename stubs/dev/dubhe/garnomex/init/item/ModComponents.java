// Stand-in for GarnoMex: its item data components.
package dev.dubhe.garnomex.init.item;

import dev.dubhe.garnomex.item.property.component.*;
import dev.dubhe.garnomex.item.property.component.amulet.*;
import net.minecraft.core.component.*;

public final class ModComponents {
    public static final DataComponentType<IAmulet> AMULET = new DataComponentType<>("garnomex:amulet");
    public static final DataComponentType<BoxContents> BOX_CONTENTS = new DataComponentType<>("garnomex:box_contents");
}
