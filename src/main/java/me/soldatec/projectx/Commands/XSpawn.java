/*
 * Teleports the sending player to a spawn point stored in the plugin config after a five-step
 * countdown of chat messages and click sounds. onCommand reads Spawn.X, Y, Z, YAW and PITCH and
 * builds the target in the player's current world. It then starts an outer repeating task, which
 * launches an inner once-per-second countdown and cancels itself on its next run. The inner task
 * announces 5 down to 1, then teleports and stops. Both tasks run through the Bukkit scheduler on
 * the main thread, so they can call player methods directly.
 */
package me.soldatec.projectx.Commands;

import me.soldatec.projectx.XMain;

import net.minecraft.server.v1_12_R1.CommandExecute;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class XSpawn extends CommandExecute implements Listener, CommandExecutor {

    /**
     * Command name, read by XMain to bind this executor.
     */
    public String cmd2 = "spawn";

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase(cmd2)) {

            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.DARK_RED + "Only Players can use this command!");
                return true;
            }

            Player player = (Player) sender;
            // Captured once, so every countdown click plays at this spot even if the player walks
            // away.
            Location playerLocation = player.getLocation();

            // Each value is read with getInt and widened to float, and a missing key reads as 0;
            // with every Spawn key absent, the target is 0, 0, 0 with yaw and pitch 0.
            float yaw = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.YAW");
            float pitch = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.PITCH");
            float x = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.X");
            float y = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.Y");
            float z = XMain.getPlugin(XMain.class).getConfig().getInt("Spawn.Z");

            // The world comes from the player, not the config, so the same coordinates are used in
            // whichever world the player is in.
            final Location loc = new Location(player.getWorld(), x, y, z, yaw, pitch);

            // Outer task, first run at once and then every 100 ticks.
            new BukkitRunnable() {

                int counter = 0;

                @Override
                public void run() {

                    // The first run, at tick 0, starts the countdown and sets counter to 1, so the
                    // run at tick 100 takes the cancel branch instead of starting a second
                    // countdown.
                    if (counter == 0) {
                        ++counter;
                        // The inner task runs every 20 ticks. count values 0 to 4 print 5 down to
                        // 1, and count 5 teleports at tick 100. Each run keeps its own count.
                        new BukkitRunnable() {
                            int count = 0;

                            @Override
                            public void run() {
                                if (count == 0) {
                                    player.sendMessage(ChatColor.GOLD + "Teleporting in " + ChatColor.DARK_AQUA + "5");
                                    player.playSound(playerLocation, Sound.BLOCK_WOOD_BUTTON_CLICK_ON, 10, 1);
                                    ++count;
                                } else if (count == 1) {
                                    player.sendMessage(ChatColor.GOLD + "Teleporting in " + ChatColor.DARK_AQUA + "4");
                                    player.playSound(playerLocation, Sound.BLOCK_WOOD_BUTTON_CLICK_ON, 10, 1);
                                    ++count;
                                } else if (count == 2) {
                                    player.sendMessage(ChatColor.GOLD + "Teleporting in " + ChatColor.DARK_AQUA + "3");
                                    player.playSound(playerLocation, Sound.BLOCK_WOOD_BUTTON_CLICK_ON, 10, 1);
                                    ++count;
                                } else if (count == 3) {
                                    player.sendMessage(ChatColor.GOLD + "Teleporting in " + ChatColor.DARK_AQUA + "2");
                                    player.playSound(playerLocation, Sound.BLOCK_WOOD_BUTTON_CLICK_ON, 10, 1);
                                    ++count;
                                } else if (count == 4) {
                                    player.sendMessage(ChatColor.GOLD + "Teleporting in " + ChatColor.DARK_AQUA + "1");
                                    player.playSound(playerLocation, Sound.BLOCK_WOOD_BUTTON_CLICK_ON, 10, 1);
                                    ++count;
                                } else if (count == 5) {
                                    // The final run sends the arrival message, teleports to loc
                                    // and cancels this countdown so it does not repeat.
                                    player.sendMessage(ChatColor.YELLOW + "" + ChatColor.DARK_BLUE + "[" + ChatColor.DARK_AQUA + "ProjectX" + ChatColor.DARK_BLUE + "]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.AQUA + " Teleporting To Spawn..");
                                    player.teleport(loc);
                                    count = 0;
                                    cancel();
                                }
                            }
                        }.runTaskTimer(XMain.getPlugin(XMain.class), 0L, 20L);
                    } else if (counter == 1) {
                        // Stops the outer task on its second run; the inner countdown is a
                        // separate task and is not cancelled by this.
                        counter = 0;
                        cancel();
                    }

                }
            }.runTaskTimer(XMain.getPlugin(XMain.class), 0L, 100L);


            // Returns true for player and non-player senders alike, so Bukkit never shows the
            // command's usage text.
            return true;
        }
        return true;
    }
}
