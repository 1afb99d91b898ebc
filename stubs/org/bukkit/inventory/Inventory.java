// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public interface Inventory {

    String getName();

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    HashMap<Integer, ItemStack> removeItem(ItemStack... items);

    boolean contains(Material material, int amount);

    boolean containsAtLeast(ItemStack item, int amount);
}
