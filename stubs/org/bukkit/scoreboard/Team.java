// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.scoreboard;

public interface Team {

    void addEntry(String entry);

    void setPrefix(String prefix);

    void setSuffix(String suffix);
}
