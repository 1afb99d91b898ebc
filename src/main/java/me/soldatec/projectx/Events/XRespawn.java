package me.soldatec.projectx.Events;

import me.soldatec.projectx.XMain;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class XRespawn
  implements Listener
{
  @EventHandler
  public void playerRespawn(PlayerRespawnEvent event)
  {
    Player player = event.getPlayer();
    // The same Spawn.* keys as the first-join teleport. They are read as ints, so fractions are
    // dropped and missing keys become 0.
    float yaw = ((XMain) XMain.getPlugin(XMain.class)).getConfig().getInt("Spawn.YAW");
    float pitch = ((XMain) XMain.getPlugin(XMain.class)).getConfig().getInt("Spawn.PITCH");
    float x = ((XMain) XMain.getPlugin(XMain.class)).getConfig().getInt("Spawn.X");
    float y = ((XMain) XMain.getPlugin(XMain.class)).getConfig().getInt("Spawn.Y");
    float z = ((XMain) XMain.getPlugin(XMain.class)).getConfig().getInt("Spawn.Z");
    
    // The world comes from the player, not from the config.
    Location loc = new Location(player.getWorld(), x, y, z, yaw, pitch);
    player.teleport(loc);
  }
}
