/*
 * Opens the shop menus when a player right-clicks or hits a villager named "Merchant" in dark aqua
 * or "Blacksmith" in dark green. Both handlers compare the entity's custom name, color code
 * included, with the names XNPC gives its villagers. On a match they pass the player to a new
 * XMerchantInventory or XBlacksmithInventory and then refresh the player's inventory. Entities
 * without a custom name are ignored.
 */
package me.soldatec.projectx.Events;

import me.soldatec.projectx.Inventory.XBlacksmithInventory;
import me.soldatec.projectx.Inventory.XMerchantInventory;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class XInteract implements Listener {

    @EventHandler
    public void onVillagerClick(PlayerInteractEntityEvent event) {

        // Only villagers go on; any other right-clicked entity returns here.
        if (!(event.getRightClicked() instanceof Villager)) {
            return;
        }

        Entity entity = event.getRightClicked();

        // Unnamed villagers are skipped because the name comparisons below would throw on null.
        if (entity.getCustomName() == null) {
            return;
        }

        String npcshop = ChatColor.DARK_AQUA + "Merchant";
        String npcshop2 = ChatColor.DARK_GREEN + "Blacksmith";

        // GUI Merchant shop
        if (event.getRightClicked().getType() == EntityType.VILLAGER) {
            // Case-insensitive compare; the blacksmith branch uses exact equals.
            if (entity.getCustomName().equalsIgnoreCase(npcshop)) {
                XMerchantInventory merchinven = new XMerchantInventory();
                Player player = event.getPlayer();

                merchinven.MerchantInventory(player);
                player.updateInventory();

                // GUI Tool shop
            } else if ((entity.getCustomName().equals(npcshop2))) {
                XBlacksmithInventory blacksmithinven = new XBlacksmithInventory();
                Player player = event.getPlayer();

                blacksmithinven.BlacksmithInventory(player);
                player.updateInventory();
            }

        }

    }

    @EventHandler
    public void entityDamage(EntityDamageByEntityEvent event) {
        Entity entity = event.getEntity();
        Entity damager = event.getDamager();

        // No villager check is made here, so any entity carrying one of the two shop names
        // qualifies.
        if (!(entity.getCustomName() == null)) {

            // Only direct player hits count; for an arrow, the damager is the arrow itself, so
            // nothing happens.
            if (damager instanceof Player) {
                Player player = (Player) event.getDamager();
                if (entity.getCustomName().equals(ChatColor.DARK_AQUA + "Merchant")) {
                    event.setCancelled(true);

                    XMerchantInventory merchinven = new XMerchantInventory();
                    merchinven.MerchantInventory(player);
                    player.updateInventory();

                } else if (entity.getCustomName().equals(ChatColor.DARK_GREEN + "Blacksmith")) {
                    event.setCancelled(true);

                    XBlacksmithInventory blacksmithinven = new XBlacksmithInventory();
                    blacksmithinven.BlacksmithInventory(player);
                    player.updateInventory();
                }

            }

        }
    }
}
