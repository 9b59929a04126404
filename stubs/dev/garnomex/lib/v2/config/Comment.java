// Stand-in for GarnoMex lib: the comment written above a config value.
package dev.garnomex.lib.v2.config;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Comment {
    String value();
}
