/*
 * Builds two chest menus and opens them for a player. The first is an 18-slot Merchant list whose
 * first slot offers coal. The second is a 27-slot Coal screen with buy and sell options. Each call
 * creates a fresh inventory with a null holder, so the menus are told apart only by their title
 * and layout. Both fill every slot without an option with the same blank-named glass pane.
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

public class XMerchantInventory
  implements Listener
{
  private Plugin plugin = XMain.getPlugin(XMain.class);
  
  public void MerchantInventory(Player player) {
    Inventory merchinv = this.plugin.getServer().createInventory(null, 18, ChatColor.DARK_AQUA + "Merchant");
    
    ItemStack empty = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
    ItemMeta emptymeta = empty.getItemMeta();
    emptymeta.setDisplayName(" ");
    emptymeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    empty.setItemMeta(emptymeta);
    
    ItemStack coal = new ItemStack(Material.COAL, 1);
    ItemMeta coalmeta = coal.getItemMeta();
    coalmeta.setDisplayName(ChatColor.GRAY + "Coal");
    ArrayList<String> lore = new ArrayList<>();
    lore.add(ChatColor.GREEN + "Click to buy/sell item");
    coalmeta.setLore(lore);
    coalmeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    coal.setItemMeta(coalmeta);
    
    // Slot 0 is the top-left corner, and slots 1 to 17 get filler so that coal is the only entry
    // listed.
    merchinv.setItem(0, coal);
    merchinv.setItem(1, empty);
    merchinv.setItem(2, empty);
    merchinv.setItem(3, empty);
    merchinv.setItem(4, empty);
    merchinv.setItem(5, empty);
    merchinv.setItem(6, empty);
    merchinv.setItem(7, empty);
    merchinv.setItem(8, empty);
    merchinv.setItem(9, empty);
    merchinv.setItem(10, empty);
    merchinv.setItem(11, empty);
    merchinv.setItem(12, empty);
    merchinv.setItem(13, empty);
    merchinv.setItem(14, empty);
    merchinv.setItem(15, empty);
    merchinv.setItem(16, empty);
    merchinv.setItem(17, empty);
    player.openInventory(merchinv);
  }
  
  /**
   * Lays out three rows of 9 so the middle row, slots 9 to 17, carries the options: buy on the
   * left at 11 and 12, and sell on the right at 14 and 15, with panes around them.
   */
  public void CoalInventory(Player player)
  {
    Inventory coalinv = this.plugin.getServer().createInventory(null, 27, ChatColor.BLACK + "Coal");
    
    ItemStack empty1 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
    ItemMeta emptymeta1 = empty1.getItemMeta();
    emptymeta1.setDisplayName(" ");
    emptymeta1.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    empty1.setItemMeta(emptymeta1);
    
    ItemStack coal1 = new ItemStack(Material.COAL, 1);
    ItemMeta coalmeta1 = coal1.getItemMeta();
    coalmeta1.setDisplayName(ChatColor.GRAY + "Sell x1 Coal");
    ArrayList<String> lore1 = new ArrayList<>();
    // The sell prices work out to one ✘ per coal at either size: 1 coal lists ✘1.00 and 64 coal
    // list ✘64.00.
    lore1.add(ChatColor.GREEN + "✘1.00");
    coalmeta1.setLore(lore1);
    coalmeta1.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    coal1.setItemMeta(coalmeta1);
    
    // A stack size of 64 makes the slot show the count, so the icon itself shows how many coal the
    // option covers.
    ItemStack coal64 = new ItemStack(Material.COAL, 64);
    ItemMeta coalmeta64 = coal64.getItemMeta();
    coalmeta64.setDisplayName(ChatColor.GRAY + "Sell x64 Coal");
    ArrayList<String> lore64 = new ArrayList<>();
    lore64.add(ChatColor.GREEN + "✘64.00");
    coalmeta64.setLore(lore64);
    coalmeta64.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    coal64.setItemMeta(coalmeta64);
    
    // Barrier icons mark the buy side as unavailable; their amounts of 1 and 64 match the two sell
    // options beside them.
    ItemStack cant1 = new ItemStack(Material.BARRIER, 1);
    ItemMeta cantmeta1 = cant1.getItemMeta();
    cantmeta1.setDisplayName(ChatColor.DARK_RED + "You can not buy that item");
    cantmeta1.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    cant1.setItemMeta(cantmeta1);
    
    ItemStack cant64 = new ItemStack(Material.BARRIER, 64);
    ItemMeta cantmeta64 = cant64.getItemMeta();
    cantmeta64.setDisplayName(ChatColor.DARK_RED + "You can not buy that item");
    cantmeta64.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    cant64.setItemMeta(cantmeta64);
    
    coalinv.setItem(0, empty1);
    coalinv.setItem(1, empty1);
    coalinv.setItem(2, empty1);
    coalinv.setItem(3, empty1);
    coalinv.setItem(4, empty1);
    coalinv.setItem(5, empty1);
    coalinv.setItem(6, empty1);
    coalinv.setItem(7, empty1);
    coalinv.setItem(8, empty1);
    coalinv.setItem(9, empty1);
    coalinv.setItem(10, empty1);
    // Slots 11 and 12 mirror the sell slots 14 and 15 around the filler at 13, which is the centre
    // of the grid.
    coalinv.setItem(11, cant1);
    coalinv.setItem(12, cant64);
    coalinv.setItem(13, empty1);
    coalinv.setItem(14, coal1);
    coalinv.setItem(15, coal64);
    coalinv.setItem(16, empty1);
    coalinv.setItem(17, empty1);
    coalinv.setItem(18, empty1);
    coalinv.setItem(19, empty1);
    coalinv.setItem(20, empty1);
    coalinv.setItem(21, empty1);
    coalinv.setItem(22, empty1);
    coalinv.setItem(23, empty1);
    coalinv.setItem(24, empty1);
    coalinv.setItem(25, empty1);
    coalinv.setItem(26, empty1);
    player.openInventory(coalinv);
  }
}
