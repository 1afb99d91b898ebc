// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.event;

public abstract class Event {

    private boolean cancelled;

    public HandlerList getHandlers() {
        return null;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
