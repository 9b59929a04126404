// Stand-in for Minecraft: the vanilla data components that the mod uses.
package net.minecraft.core.component;

import net.minecraft.util.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.component.*;

public final class DataComponents {
    public static final DataComponentType<Unit> INTANGIBLE_PROJECTILE = new DataComponentType<>("intangible_projectile");
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>("food");
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("custom_data");
}
