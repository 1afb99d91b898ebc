// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
