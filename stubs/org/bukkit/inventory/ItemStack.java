// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

    private final Material type;
    private int amount;
    private short durability;
    private Meta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /**
     * True here once any meta is set, even an empty one, while the server counts empty meta as
     * none.
     */
    public boolean hasItemMeta() {
        return meta != null;
    }

    /** A copy: changes count only once it is set back. */
    public ItemMeta getItemMeta() {
        // Never null here, even for air, for which the server gives null.
        return meta == null ? new Meta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : ((Meta) itemMeta).clone();
        // Always true here, while the server gives false for meta that does not fit the item type.
        return true;
    }

    /** Same type, damage and meta; the amount aside. */
    public boolean isSimilar(ItemStack other) {
        // No meta and an empty meta differ here, while the server treats them as equal.
        return other != null && type == other.type && durability == other.durability && Objects.equals(meta, other.meta);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.meta = meta == null ? null : meta.clone();
        return copy;
    }

    @Override
    public String toString() {
        return type + " x" + amount + " damage " + durability + (meta == null ? "" : " " + meta);
    }

    private static final class Meta implements ItemMeta {

        private String displayName;
        private List<String> lore;
        private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public void addItemFlags(ItemFlag... itemFlags) {
            Collections.addAll(flags, itemFlags);
        }

        /** A copy, as on the server: adding to it changes nothing. */
        @Override
        public Set<ItemFlag> getItemFlags() {
            return EnumSet.copyOf(flags);
        }

        @Override
        public Meta clone() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.setLore(lore);
            copy.flags.addAll(flags);
            return copy;
        }

        private List<Object> key() {
            return Arrays.asList(displayName, lore, flags);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Meta && key().equals(((Meta) o).key());
        }

        @Override
        public int hashCode() {
            return key().hashCode();
        }

        @Override
        public String toString() {
            return "name " + displayName + " lore " + lore;
        }
    }
}
