// Stand-in for NeoForge: an action that a fluid type has a sound for.
package net.neoforged.neoforge.common;

public record SoundAction(String name) {}
