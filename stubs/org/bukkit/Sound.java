// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit;

public enum Sound {
    BLOCK_ANVIL_BREAK, BLOCK_ANVIL_USE, BLOCK_WOOD_BUTTON_CLICK_ON, ENTITY_EXPERIENCE_ORB_PICKUP, UI_BUTTON_CLICK
}
