// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.scoreboard;

public interface Objective {

    void setDisplaySlot(DisplaySlot slot);

    void setDisplayName(String displayName);

    Score getScore(String entry);
}
