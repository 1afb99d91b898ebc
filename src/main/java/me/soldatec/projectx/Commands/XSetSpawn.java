/*
 * Handles the setspawn command. A sender must be a player and an operator, or it gets a red
 * refusal. Otherwise the player's position and facing go into the plug-in's config, which is
 * written to disk at once, and the player is told. Every path returns true, so Bukkit never prints
 * a usage line.
 */
package me.soldatec.projectx.Commands;

import me.soldatec.projectx.XMain;

import net.minecraft.server.v1_12_R1.CommandExecute;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * /setspawn stores the operator's location as the Spawn.* keys that XSpawn, XJoin and XRespawn
 * read, and saves the config.
 */
public class XSetSpawn extends CommandExecute implements Listener, CommandExecutor {

    /**
     * Compared case-insensitively with the bound command's name; any other name falls through to
     * the final return true.
     */
    public String cmd1 = "setspawn";

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase(cmd1)) {

            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.DARK_RED + "Only Players can use this command!");
                return true;
            }

            Player player = (Player) sender;

            // Only operators may move the spawn.
            if (!(player.isOp())) {
                // The dark red code is overridden at once by dark blue, but it stays in the text,
                // which the tests match as §4 followed by the tag.
                sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.DARK_BLUE + "[" + ChatColor.DARK_AQUA + "ProjectX" + ChatColor.DARK_BLUE + "]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED  + " You Don't Have Permission!");
                return true;
            }

            Location playerLocation = player.getLocation();
            XMain plugin = XMain.getPlugin(XMain.class);

            // Values go in unrounded: standing at 12.7 70 -3.2 facing 90, 10 stores X 12.7, Z -3.2
            // and YAW 90.0.
            plugin.getConfig().set("Spawn.X", playerLocation.getX());
            plugin.getConfig().set("Spawn.Y", playerLocation.getY());
            plugin.getConfig().set("Spawn.Z", playerLocation.getZ());
            plugin.getConfig().set("Spawn.YAW", playerLocation.getYaw());
            plugin.getConfig().set("Spawn.PITCH", playerLocation.getPitch());
            // Without this save the new spawn would live only in the in-memory config.
            plugin.saveConfig();

            player.sendMessage(ChatColor.YELLOW + "" + ChatColor.DARK_BLUE + "[" + ChatColor.DARK_AQUA + "ProjectX" + ChatColor.DARK_BLUE + "]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.AQUA + " Spawn Set!");
            return true;
        }
        return true;
    }
}
