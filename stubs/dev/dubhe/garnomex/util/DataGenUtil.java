// Stand-in for GarnoMex: data generation helpers.
package dev.dubhe.garnomex.util;

import dev.garnomex.lib.v2.registrum.util.*;

public final class DataGenUtil {

    public static void noExtraModelOrState(DataGenContext<?, ?> context, Object provider) {}
}
