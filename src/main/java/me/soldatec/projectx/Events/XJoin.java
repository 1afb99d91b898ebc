/*
 * On each join, rebuilds the sidebar of every online player through XScoreboard and puts each
 * player who is not an operator into survival mode. A first-time player also gets a Coal Picker
 * gold pickaxe and is teleported to the spawn stored under the Spawn keys of the plugin config.
 */
package me.soldatec.projectx.Events;

import me.soldatec.projectx.Scoreboard.XScoreboard;
import me.soldatec.projectx.XMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class XJoin
  implements Listener
{
  XScoreboard scoreboard = new XScoreboard();
  
  @EventHandler
  public void playerJoin(PlayerJoinEvent event) {
    // Every online player gets a fresh board, not only the one joining; the update tasks of each
    // replaced board cancel themselves.
    for (Player player : Bukkit.getOnlinePlayers()) {
      this.scoreboard.setupScoreboard(player);
    }
    
    Player player = event.getPlayer();
    

    ItemStack pickaxe = new ItemStack(Material.GOLD_PICKAXE);
    ItemMeta pickaxemeta = pickaxe.getItemMeta();
    pickaxe.setDurability((short) -70);
    pickaxemeta.setDisplayName(ChatColor.DARK_AQUA + "Coal Picker");
    pickaxemeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    pickaxe.setItemMeta(pickaxemeta);
    
    if (!player.isOp()) {
      player.setGameMode(GameMode.SURVIVAL);
    }
    if (!player.hasPlayedBefore()) {
      // Values are read with getInt and widened to float, so a configured X of 100.5 becomes
      // 100.0.
      float yaw = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.YAW");
      float pitch = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.PITCH");
      float x = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.X");
      float y = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.Y");
      float z = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.Z");
      
      Location loc = new Location(player.getWorld(), x, y, z, yaw, pitch);
      player.getInventory().addItem(pickaxe);
      player.teleport(loc);
    }
  }
}
