// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.scheduler;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;

/** Run by the host's tick counter: a task given delay d at tick t first runs at tick t + d, at the earliest t + 1. */
public abstract class BukkitRunnable implements Runnable {

    private long nextRun;
    private long period;
    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public BukkitTask runTaskLater(Plugin plugin, long delay) {
        return runTaskTimer(plugin, delay, 0);
    }

    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        CraftServer server = (CraftServer) plugin.getServer();
        this.nextRun = server.getCurrentTick() + delay;
        this.period = period;
        server.schedule(this);
        return this::cancel;
    }

    /** Called by the host on each tick; runs the task when it is due and tells whether it stays scheduled. */
    public boolean tick(long currentTick) {
        if (!cancelled && currentTick >= nextRun) {
            run();
            nextRun = currentTick + period;
            cancelled |= period <= 0;
        }
        return !cancelled;
    }
}
