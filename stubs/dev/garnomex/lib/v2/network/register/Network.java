// Stand-in for GarnoMex lib: marks a package whose packet records NetworkRegistrar registers.
package dev.garnomex.lib.v2.network.register;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PACKAGE)
public @interface Network {}
