/*
 * Server-side config with one setting: the entity pipe transport interval, limited to 1–100 ticks.
 */
package dev.garnomex.slugplus;

import dev.garnomex.lib.v2.config.BoundedDiscrete;
import dev.garnomex.lib.v2.config.Comment;
import dev.garnomex.lib.v2.config.Config;

import net.neoforged.fml.config.ModConfig;

@Config(name = "garnomex_slugplus", type = ModConfig.Type.SERVER)
public class AddonConfig {
    @Comment("Number of ticks an entity pipe takes to move an entity forward by one block")
    @BoundedDiscrete(min = 1, max = 100)
    public int entityPipeTransportIntervalTicks = 5;
}
