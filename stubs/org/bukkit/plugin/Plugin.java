// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {

    Server getServer();
}
