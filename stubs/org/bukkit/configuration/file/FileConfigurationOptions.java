// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.configuration.file;

/**
 * Only copyDefaults here; Bukkit's options also set a header.
 */
public class FileConfigurationOptions {

    private final FileConfiguration configuration;

    FileConfigurationOptions(FileConfiguration configuration) {
        this.configuration = configuration;
    }

    public FileConfigurationOptions copyDefaults(boolean value) {
        configuration.copyDefaults = value;
        return this;
    }
}
