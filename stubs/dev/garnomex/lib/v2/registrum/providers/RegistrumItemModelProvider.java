// Stand-in for GarnoMex lib: the item model generator, which these stand-ins never run.
package dev.garnomex.lib.v2.registrum.providers;

public class RegistrumItemModelProvider {}
