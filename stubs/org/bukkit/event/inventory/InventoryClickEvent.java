// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    private final HumanEntity whoClicked;
    private final Inventory clickedInventory;
    private final ItemStack currentItem;
    private final Inventory topInventory;
    private final boolean shiftClick;

    public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, ItemStack currentItem, Inventory topInventory, boolean shiftClick) {
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
        this.topInventory = topInventory;
        this.shiftClick = shiftClick;
    }

    /** The open menu, or the player's own inventory when none is open. */
    public Inventory getInventory() {
        // Returns whatever was passed in; in Bukkit this is the view's top inventory, which with
        // no menu open is the player's 2x2 crafting grid.
        return topInventory;
    }

    public boolean isShiftClick() {
        return shiftClick;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }
}
