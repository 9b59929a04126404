// Stand-in for GarnoMex lib: the allowed range of a whole-number config value.
package dev.garnomex.lib.v2.config;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BoundedDiscrete {
    long min();
    long max();
}
