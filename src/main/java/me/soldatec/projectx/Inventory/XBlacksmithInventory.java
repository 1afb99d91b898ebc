/*
 * Builds an 18-slot, two-row chest menu titled Blacksmith and opens it for the given player. A
 * Coal Picker gold pickaxe with a price line sits in the first slot, and a blank-named glass pane
 * fills each of the other 17 slots. Each call creates a new inventory, so no menu is shared
 * between players or openings.
 */
package me.soldatec.projectx.Inventory;

import java.util.ArrayList;

import me.soldatec.projectx.XMain;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class XBlacksmithInventory
  implements Listener
{
  /**
   * Looked up once per instance through XMain; its server creates the menu inventory.
   */
  private Plugin plugin = XMain.getPlugin(XMain.class);
  
  public void BlacksmithInventory(Player player) {
    Inventory blacksmithinv = this.plugin.getServer().createInventory(null, 18, ChatColor.DARK_GREEN + "Blacksmith");
    
    // The filler pane: its data value selects the pane's color variant, and the single-space name
    // leaves its tooltip title blank so the slot reads as empty.
    ItemStack empty = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
    ItemMeta emptymeta = empty.getItemMeta();
    emptymeta.setDisplayName(" ");
    emptymeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    empty.setItemMeta(emptymeta);
    
    ItemStack coalpicker = new ItemStack(Material.GOLD_PICKAXE, 1);
    ItemMeta coalpickermeta = coalpicker.getItemMeta();
    coalpickermeta.setDisplayName(ChatColor.DARK_AQUA + "Coal Picker");
    ArrayList<String> coalpicklore = new ArrayList<>();
    // The price line is display text under the item name; nothing in this method reads it back.
    coalpicklore.add(ChatColor.GREEN + "✘10.0");
    coalpickermeta.setLore(coalpicklore);
    coalpickermeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    coalpicker.setItemMeta(coalpickermeta);
    
    // Slot 0 is the top-left corner, and slots 1 to 17 are filled so that the pickaxe stands
    // alone.
    blacksmithinv.setItem(0, coalpicker);
    blacksmithinv.setItem(1, empty);
    blacksmithinv.setItem(2, empty);
    blacksmithinv.setItem(3, empty);
    blacksmithinv.setItem(4, empty);
    blacksmithinv.setItem(5, empty);
    blacksmithinv.setItem(6, empty);
    blacksmithinv.setItem(7, empty);
    blacksmithinv.setItem(8, empty);
    blacksmithinv.setItem(9, empty);
    blacksmithinv.setItem(10, empty);
    blacksmithinv.setItem(11, empty);
    blacksmithinv.setItem(12, empty);
    blacksmithinv.setItem(13, empty);
    blacksmithinv.setItem(14, empty);
    blacksmithinv.setItem(15, empty);
    blacksmithinv.setItem(16, empty);
    blacksmithinv.setItem(17, empty);
    player.openInventory(blacksmithinv);
  }
}
