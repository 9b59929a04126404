// Stand-in for NeoForge: posted as a server starts, when its configs are read.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.*;

public class ServerAboutToStartEvent extends Event {}
