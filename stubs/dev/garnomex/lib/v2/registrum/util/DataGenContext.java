// Stand-in for GarnoMex lib: the registered entry a data generation callback is about.
package dev.garnomex.lib.v2.registrum.util;

import java.util.function.*;

public record DataGenContext<R, E extends R>(String name, Supplier<E> entry) {
    public E get() { return entry.get(); }
    public String getName() { return name; }
}
