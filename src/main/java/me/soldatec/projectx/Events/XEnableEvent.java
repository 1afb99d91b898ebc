/*
 * A plugin event that carries the plugin given to its constructor; its getHandlers returns null.
 */
package me.soldatec.projectx.Events;

import org.bukkit.event.HandlerList;
import org.bukkit.event.server.PluginEvent;
import org.bukkit.plugin.Plugin;

public class XEnableEvent extends PluginEvent{

    public XEnableEvent(Plugin plugin) {
        super(plugin);
    }

    @Override
    public HandlerList getHandlers() {
        return null;
    }
}
