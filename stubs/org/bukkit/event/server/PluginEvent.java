// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.event.server;

import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;

public abstract class PluginEvent extends Event {

    public PluginEvent(Plugin plugin) {
    }
}
