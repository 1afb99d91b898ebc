// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.command;

public abstract class Command {

    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
