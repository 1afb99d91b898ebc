// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.HashMap;
import java.util.function.Predicate;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A menu, or a player's 36 slots (hotbar 0-8) with the held slot as the main hand. */
public class CraftInventory implements PlayerInventory {

    private final String name;
    private final ItemStack[] items;
    public int heldSlot;

    public CraftInventory(int size, String name) {
        this.items = new ItemStack[size];
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // The given stack is stored as it is, so later changes to the caller's stack show up in
        // this inventory; CraftBukkit stores a copy instead.
        items[index] = item;
    }

    /** Fills similar stacks up to the stack size first, then empty slots; returns what did not fit. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int k = 0; k < stacks.length; k++) {
            int amount = stacks[k].getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int i = 0; i < items.length && amount > 0; i++) {
                    if (pass == 1 && items[i] == null) {
                        items[i] = stacks[k].clone();
                        items[i].setAmount(0);
                    }
                    if (stacks[k].isSimilar(items[i])) {
                        int moved = Math.min(amount, stacks[k].getMaxStackSize() - items[i].getAmount());
                        items[i].setAmount(items[i].getAmount() + moved);
                        amount -= moved;
                    }
                }
            }
            putLeft(left, k, stacks[k], amount);
        }
        return left;
    }

    /** Takes from similar stacks, in slot order; returns what was not there. */
    @Override
    public HashMap<Integer, ItemStack> removeItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int k = 0; k < stacks.length; k++) {
            int amount = stacks[k].getAmount();
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (stacks[k].isSimilar(items[i])) {
                    int taken = Math.min(amount, items[i].getAmount());
                    items[i].setAmount(items[i].getAmount() - taken);
                    amount -= taken;
                    if (items[i].getAmount() == 0) {
                        items[i] = null;
                    }
                }
            }
            putLeft(left, k, stacks[k], amount);
        }
        return left;
    }

    private static void putLeft(HashMap<Integer, ItemStack> left, int index, ItemStack stack, int amount) {
        if (amount > 0) {
            ItemStack rest = stack.clone();
            rest.setAmount(amount);
            left.put(index, rest);
        }
    }

    private int count(Predicate<ItemStack> counted) {
        int total = 0;
        for (ItemStack item : items) {
            if (item != null && counted.test(item)) {
                total += item.getAmount();
            }
        }
        return total;
    }

    @Override
    public boolean contains(Material material, int amount) {
        return count(item -> item.getType() == material) >= amount;
    }

    @Override
    public boolean containsAtLeast(ItemStack item, int amount) {
        return count(item::isSimilar) >= amount;
    }

    /** The stack itself, so a change to it is a change to the inventory; an empty hand is AIR. */
    @Override
    public ItemStack getItemInMainHand() {
        return items[heldSlot] == null ? new ItemStack(Material.AIR) : items[heldSlot];
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        // Stored by reference, as in setItem, whereas CraftBukkit copies the stack into the held
        // slot.
        items[heldSlot] = item;
    }
}
