/*
 * Runs the shop menus. Clicks inside inventories titled Merchant, Coal or Blacksmith are cancelled
 * and turned into menu changes, sales or purchases. On each click, inventoryClick builds the ✘oin
 * paper stacks of 1, 10 and 64 and the Coal Picker pickaxe, then picks a branch by the clicked
 * inventory's title. Merchant opens the Coal menu, Coal trades coal for ✘oins, and Blacksmith
 * trades ten ✘oins for a picker. A ✘oin is paper named in green "✘oin" with hidden attributes, so
 * only paper with that exact meta counts as currency.
 */
package me.soldatec.projectx.Events;

import java.util.Arrays;

import me.soldatec.projectx.Inventory.XMerchantInventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class XInventoryClick implements Listener {


    @EventHandler
    public void inventoryClick(InventoryClickEvent event) {

        // Cast assumes the clicker is a player.
        Player player = (Player) event.getWhoClicked();
        Inventory inv = event.getClickedInventory();

        PlayerInventory inventory = player.getInventory();

        ItemStack currentItem = event.getCurrentItem();

        // Xoin value
        ItemStack xoin1 = new ItemStack(Material.PAPER);
        // One ✘oin: paid for each single coal sold, and used as the pattern when counting the
        // player's ✘oins.
        ItemMeta xoinmeta1 = xoin1.getItemMeta();
        xoinmeta1.setDisplayName(ChatColor.GREEN + "✘oin");
        xoinmeta1.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        xoin1.setItemMeta(xoinmeta1);

        // Xoin64 value
        ItemStack xoin64 = new ItemStack(Material.PAPER, 64);
        // Sixty-four ✘oins, paid for selling 64 coal.
        ItemMeta xoinmeta64 = xoin64.getItemMeta();
        xoinmeta64.setDisplayName(ChatColor.GREEN + "✘oin");
        xoinmeta64.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        xoin64.setItemMeta(xoinmeta64);

        // Xoin10 value
        ItemStack xoin10 = new ItemStack(Material.PAPER, 10);
        // Ten ✘oins, the picker's price, taken and refunded as one amount.
        ItemMeta xoinmeta10 = xoin10.getItemMeta();
        xoinmeta10.setDisplayName(ChatColor.GREEN + "✘oin");
        xoinmeta10.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        xoin10.setItemMeta(xoinmeta10);

        // Coal Picker tools
        ItemStack pickaxe = new ItemStack(Material.GOLD_PICKAXE);
        ItemMeta pickaxemeta = pickaxe.getItemMeta();
        // Set before the meta is applied. Starting from -70, XBreak's one point per ore reaches 31
        // after 101 ores, so the 102nd ore removes the picker.
        pickaxe.setDurability((short) -70);
        pickaxemeta.setDisplayName(ChatColor.DARK_AQUA + "Coal Picker");
        pickaxemeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        pickaxe.setItemMeta(pickaxemeta);


        // A click outside any inventory window has no clicked inventory.
        if (inv == null) {
            return;
        }

        // Clicking an empty slot gives no current item.
        if (currentItem == null) {
            return;
        }

        // A shift-click in the player's own inventory would move the item into an open shop menu.
        if (event.isShiftClick() && Arrays.asList(ChatColor.DARK_AQUA + "Merchant", ChatColor.BLACK + "Coal", ChatColor.DARK_GREEN + "Blacksmith").contains(event.getInventory().getName())) {
            // event.getInventory() is the top inventory, so this runs whichever half was clicked;
            // the title branches below still run afterwards.
            event.setCancelled(true);
        }

        // GUI Shop interaction
        if (inv.getName().equals(ChatColor.DARK_AQUA + "Merchant")) {
            player.updateInventory();
            // Cancelling keeps the menu's display items in place, and updateInventory resyncs the
            // client after the cancel.
            event.setCancelled(true);

            if (currentItem.getType().equals(Material.COAL)) {

                XMerchantInventory coalinven = new XMerchantInventory();
                // Any coal item in the Merchant menu switches the player to the Coal menu.
                coalinven.CoalInventory(player);
            }
        } else if (inv.getName().equals(ChatColor.BLACK + "Coal")) {
            player.updateInventory();
            event.setCancelled(true);

            // Sell buttons are told apart by coal type plus exact gray display name; the null
            // check comes before equals.
            if (currentItem.getType().equals(Material.COAL) && currentItem.getItemMeta().getDisplayName() != null && currentItem.getItemMeta().getDisplayName().equals(ChatColor.GRAY + "Sell x1 Coal")) {
                // Counts plain coal across all stacks, so 1 in any slot is enough. Charcoal is not
                // counted, as removeItem would not take it.
                if (inventory.containsAtLeast(new ItemStack(Material.COAL), 1)) {
                    player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 10, 1);
                    inventory.removeItem(new ItemStack(Material.COAL, 1));
                    // Selling one removes one coal and adds one ✘oin.
                    player.getInventory().addItem(xoin1);
                } else {
                    // On failure the menu is closed before the message, so the player sees it in
                    // chat.
                    player.closeInventory();
                    player.sendMessage(ChatColor.DARK_RED + "Not enough item to sell");
                    player.updateInventory();
                }

            } else if (currentItem.getType().equals(Material.COAL) && currentItem.getItemMeta().getDisplayName() != null && currentItem.getItemMeta().getDisplayName().equals(ChatColor.GRAY + "Sell x64 Coal")) {
                // With 40 coal in one stack and 30 in another, the total of 70 passes, and
                // removeItem takes 64 across the stacks, leaving 6.
                if (inventory.containsAtLeast(new ItemStack(Material.COAL), 64)) {
                    player.playSound(player.getLocation(), Sound.BLOCK_WOOD_BUTTON_CLICK_ON, 10, 1);
                    player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 10, 1);
                    // The 64 sale also grants 10 experience points.
                    player.giveExp(10);
                    inventory.removeItem(new ItemStack(Material.COAL, 64));
                    player.getInventory().addItem(xoin64);
                } else {
                    player.closeInventory();
                    player.sendMessage(ChatColor.DARK_RED + "You need atleast x64 item to sell");
                    player.updateInventory();
                }
            }
        } else if (inv.getName().equals(ChatColor.DARK_GREEN + "Blacksmith")) {
            player.updateInventory();
            event.setCancelled(true);

            if (currentItem.getType().equals(Material.GOLD_PICKAXE) && currentItem.getItemMeta().getDisplayName() != null && currentItem.getItemMeta().getDisplayName().equals(ChatColor.DARK_AQUA + "Coal Picker")) {
                // containsAtLeast totals stacks similar to xoin1 whatever their amount, so ten
                // ✘oins split over several slots are enough, while plain paper or differently
                // named paper does not count.
                if (inventory.containsAtLeast(xoin1, 10)) {
                    player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_BREAK, 10, 1);
                    player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 10, 1);
                    // Ten are removed in total, across as many matching stacks as needed.
                    inventory.removeItem(xoin10);
                    // With no room for the pickaxe, the ✘oins are given back.
                    if (!player.getInventory().addItem(pickaxe).isEmpty()) {
                        inventory.addItem(xoin10);
                    }
                } else {
                    // The menu stays open here, unlike the coal failures, which close it.
                    player.sendMessage(ChatColor.DARK_RED + "Not enough ✘oins to buy that item");
                }
            }
        }

    }
}
