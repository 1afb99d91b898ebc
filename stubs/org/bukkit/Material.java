// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit;

/**
 * Only a few of Bukkit's materials exist here.
 */
public enum Material {
    AIR, STONE, DIRT, COAL_ORE, COAL, PAPER, BARRIER, STAINED_GLASS, STAINED_GLASS_PANE, GOLD_PICKAXE(1), IRON_PICKAXE(1);

    private final int maxStackSize;

    Material() {
        this(64);
    }

    Material(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
