// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike the server's event, this stub has no previous slot and cannot be cancelled.
 */
public class PlayerItemHeldEvent extends PlayerEvent {

    private final int newSlot;

    public PlayerItemHeldEvent(Player player, int newSlot) {
        super(player);
        this.newSlot = newSlot;
    }

    public int getNewSlot() {
        return newSlot;
    }
}
