// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** The host puts the player at the respawn location after the event. */
public class PlayerRespawnEvent extends PlayerEvent {

    private Location respawnLocation;

    public PlayerRespawnEvent(Player player, Location respawnLocation) {
        super(player);
        this.respawnLocation = respawnLocation;
    }

    public Location getRespawnLocation() {
        return respawnLocation;
    }

    public void setRespawnLocation(Location respawnLocation) {
        this.respawnLocation = respawnLocation;
    }
}
