// Stand-in for Minecraft: a recipe's unlock advancement; this host generates none.
package net.minecraft.advancements;

public record AdvancementHolder() {}
