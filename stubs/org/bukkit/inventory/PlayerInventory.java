// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);
}
