// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
