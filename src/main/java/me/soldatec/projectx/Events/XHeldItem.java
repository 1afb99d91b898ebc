/*
 * Cancels a hotbar slot change when the new slot index is -106 and tells the player the move is
 * refused; any other slot change goes through unchanged.
 */
package me.soldatec.projectx.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;

public class XHeldItem implements Listener {

    @EventHandler
    public void playerItemHeld(PlayerItemHeldEvent event) {
        Player player = event.getPlayer();
        if (event.getNewSlot() == -106) {
            event.setCancelled(true);
            player.sendMessage("You cannot move item to this slot");
        }
    }

}
