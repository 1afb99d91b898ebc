// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {

    String getDisplayName();

    void setDisplayName(String name);

    void setLore(List<String> lore);

    void addItemFlags(ItemFlag... flags);

    Set<ItemFlag> getItemFlags();
}
