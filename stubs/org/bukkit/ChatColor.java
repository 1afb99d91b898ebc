// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit;

/**
 * Holds only some of Bukkit's colour codes.
 */
public enum ChatColor {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), GRAY('7'), DARK_GRAY('8'),
    GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
