// Stand-in for Minecraft: the registries of one running server.
package net.minecraft.core;

public final class RegistryAccess implements HolderLookup.Provider {}
