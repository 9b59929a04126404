// Stand-in for Minecraft: an advancement trigger condition, here "has this item".
package net.minecraft.advancements;

public record Criterion<T>(String requirement) {}
