// Stand-in for NeoForge's loader: marks events that are posted on the mod buses.
package net.neoforged.fml.event;

public interface IModBusEvent {}
