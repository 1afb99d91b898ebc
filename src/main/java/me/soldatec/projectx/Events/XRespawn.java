/*
 * Sends every respawn to the spawn point stored under the Spawn keys of the plugin config,
 * overriding the location the server chose.
 */
package me.soldatec.projectx.Events;

import me.soldatec.projectx.XMain;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class XRespawn
  implements Listener
{
  @EventHandler
  public void playerRespawn(PlayerRespawnEvent event)
  {
    // Read as ints, so fractional coordinates or angles in config are cut: a YAW of 90.5 turns
    // into 90.0.
    float yaw = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.YAW");
    float pitch = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.PITCH");
    float x = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.X");
    float y = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.Y");
    float z = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.Z");
    
    // The world is the one the server respawns the player in, not the one they died in.
    Location loc = new Location(event.getRespawnLocation().getWorld(), x, y, z, yaw, pitch);
    event.setRespawnLocation(loc);
  }
}
