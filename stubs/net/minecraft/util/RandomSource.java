// Stand-in for Minecraft: a level's random numbers.
package net.minecraft.util;

import java.util.*;

@FunctionalInterface
public interface RandomSource {
    int nextInt(int bound);
    static RandomSource create() { return new Random()::nextInt; }
}
