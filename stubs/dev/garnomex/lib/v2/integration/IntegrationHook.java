// Stand-in for GarnoMex lib: keeps the data generation event for integration code.
package dev.garnomex.lib.v2.integration;

import net.neoforged.neoforge.data.event.*;

public final class IntegrationHook {
    private static GatherDataEvent event;
    public static void setEvent(GatherDataEvent gatherDataEvent) { event = gatherDataEvent; }
}
