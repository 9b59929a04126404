// Stand-in for Minecraft: registers the vanilla content before any mod loads.
package net.minecraft.server;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;

import java.util.*;

public final class Bootstrap {

    public static void bootStrap() {
        List.of(Blocks.AIR, Items.AIR, EntityType.PIG, RecipeType.CRAFTING, RecipeSerializer.SHAPED_RECIPE);
    }
}
