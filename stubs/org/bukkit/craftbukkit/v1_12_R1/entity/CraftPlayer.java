// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

/** A player; every message and sound it gets is kept in order and printed with its name. */
public class CraftPlayer implements Player {

    private final String name;
    private final EntityPlayer handle = new EntityPlayer();
    public final CraftInventory inventory = new CraftInventory(36, "container.inventory");
    public final List<String> received = new ArrayList<>();
    public boolean op, online, playedBefore;
    public GameMode gameMode = GameMode.SURVIVAL;
    public Location location;
    public double health = 20;
    public int foodLevel = 20, exp;
    public Inventory openMenu;
    public Scoreboard scoreboard;

    public CraftPlayer(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    private void receive(String line) {
        received.add(line);
        System.out.println(name + ": " + line);
    }

    @Override
    public void sendMessage(String message) {
        receive(message);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // The sound's location, volume and pitch are ignored, and the sound is only recorded as a
        // line of text.
        receive("(sound " + sound + ")");
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCustomName() {
        return null;
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Location location) {
        // This always succeeds and fires no event, while CraftBukkit fires a teleport event that
        // can cancel the move and make this return false.
        this.location = location;
        return true;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public double getMaxHealth() {
        // Fixed at 20 here, whereas CraftBukkit reads the player's max health attribute.
        return 20;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void giveExp(int amount) {
        exp += amount;
    }

    @Override
    public CraftInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    @Override
    public void updateInventory() {
    }

    @Override
    public InventoryView openInventory(Inventory menu) {
        openMenu = menu;
        // Always null here, unlike CraftBukkit, which returns the view that was opened.
        return null;
    }

    @Override
    public void closeInventory() {
        openMenu = null;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
