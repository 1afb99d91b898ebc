// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

    void registerEvents(Listener listener, Plugin plugin);
}
