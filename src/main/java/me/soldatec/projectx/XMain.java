/*
 * Plugin entry point. On enable it stores itself in a static field, registers the event listeners,
 * binds the command executors, writes and refreshes the config, and sets up the scoreboard for
 * players already online. Other classes reach the running plugin through
 * XMain.getPlugin(XMain.class) for config reads and scheduling.
 */
package me.soldatec.projectx;

import me.soldatec.projectx.Commands.XNPC;
import me.soldatec.projectx.Commands.XSetSpawn;
import me.soldatec.projectx.Commands.XSpawn;
import me.soldatec.projectx.Events.XBreak;
import me.soldatec.projectx.Events.XHeldItem;
import me.soldatec.projectx.Events.XInteract;
import me.soldatec.projectx.Events.XInventoryClick;
import me.soldatec.projectx.Events.XJoin;
import me.soldatec.projectx.Events.XRespawn;
import me.soldatec.projectx.Scoreboard.XScoreboard;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class XMain extends JavaPlugin implements Listener {

    private static Plugin plugin;

    // Commands
    private XSpawn xSpawn = new XSpawn();
    private XSetSpawn xSetSpawn = new XSetSpawn();
    /**
     * Executors are created together with the plugin so that onEnable can read their name fields;
     * one XNPC instance serves two commands.
     */
    private XNPC xnpc = new XNPC();

    XScoreboard scoreboard = new XScoreboard();

    @Override
    public void onEnable() {
        plugin = this;

        getServer().getConsoleSender().sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.DARK_AQUA + "ProjectX" + ChatColor.DARK_BLUE + "]" + ChatColor.DARK_GREEN + " Enabled!");

        // Event Registration
        getServer().getPluginManager().registerEvents(new XJoin(), this);
        getServer().getPluginManager().registerEvents(new XRespawn(), this);
        getServer().getPluginManager().registerEvents(new XBreak(), this);
        getServer().getPluginManager().registerEvents(new XInteract(), this);
        getServer().getPluginManager().registerEvents(new XInventoryClick(), this);
        getServer().getPluginManager().registerEvents(new XHeldItem(), this);
        // The plugin itself is also registered as a listener.
        getServer().getPluginManager().registerEvents(this, this);

        // Commands Registration
        getCommand(xSetSpawn.cmd1).setExecutor(xSetSpawn);
        // getCommand returns null for a name not declared in plugin.yml, so each executor's name
        // field must match a declared command.
        getCommand(xSpawn.cmd2).setExecutor(xSpawn);
        getCommand(xnpc.cmd3).setExecutor(xnpc);
        getCommand(xnpc.cmd4).setExecutor(xnpc);

        // Config Stuff
        saveDefaultConfig();
        // saveDefaultConfig writes the bundled config.yml only when no file exists; loadConfig
        // then adds any default keys the file lacks and saves it.
        loadConfig();

        // Scoreboard Setup
                for (Player allplayers : Bukkit.getOnlinePlayers()) {
                    // Covers players who were already online when the plugin enabled, such as
                    // after a reload.
                    scoreboard.setupScoreboard(allplayers);
                }
        }

    @Override
    public void onDisable() {
    }

    public void loadConfig() {
        // copyDefaults(true) makes saveConfig write default values for keys absent from the file.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
}
