// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private CraftServer server;
    private File configFile;
    private FileConfiguration config;

    /** Called by the host when it loads the plug-in. */
    public final void init(CraftServer server, File dataFolder) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // Casts whatever single plug-in the host holds, where Bukkit finds the plug-in through the
        // class's loader and throws if none is found.
        return clazz.cast(((CraftServer) Bukkit.getServer()).getPlugin());
    }

    @Override
    public Server getServer() {
        return server;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(configFile, getClass().getClassLoader().getResourceAsStream("config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }

    /** Writes the bundled config.yml only where no file exists. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
