// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
