// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.scoreboard;

public enum DisplaySlot {
    SIDEBAR
}
