// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Bukkit's Player also extends OfflinePlayer, Conversable and PluginMessageRecipient and declares
 * far more methods.
 */
public interface Player extends HumanEntity, CommandSender {

    String getName();

    World getWorld();

    Location getLocation();

    boolean teleport(Location location);

    void setGameMode(GameMode mode);

    boolean hasPlayedBefore();

    double getHealth();

    double getMaxHealth();

    int getFoodLevel();

    void giveExp(int amount);

    PlayerInventory getInventory();

    ItemStack getItemInHand();

    void updateInventory();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();

    void playSound(Location location, Sound sound, float volume, float pitch);

    boolean isOnline();

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);
}
