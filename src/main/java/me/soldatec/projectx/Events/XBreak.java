/*
 * Makes coal ore a renewable resource that can only be mined with a named pickaxe, and blocks all
 * other breaking for non-operators. playerBreak cancels every coal-ore break. When the held item's
 * display name is the dark-aqua "Coal Picker", it hands over one coal instead, adds a point of
 * wear to the pick or removes it once worn out, swaps the block to stained glass, and schedules
 * the ore to return. With any other held item the ore stays and the player is told why.
 */
package me.soldatec.projectx.Events;

import me.soldatec.projectx.XMain;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class XBreak implements Listener {

    // Block break events
    @EventHandler
    public void playerBreak(BlockBreakEvent event) {

        // Must equal the display name of the pickaxe sold in XInventoryClick's blacksmith menu,
        // color code included.
        String pickaxename = ChatColor.DARK_AQUA + "Coal Picker";

        Player player = event.getPlayer();
        Location playerLocation = player.getLocation();
        Block block = event.getBlock();
        // A fresh stack of one coal per break; because the break is cancelled, there is no vanilla
        // drop and this is the only coal the player gets.
        ItemStack coal = new ItemStack(Material.COAL);
        ItemStack itemhand = player.getItemInHand();

        // Null when the held item has no meta, which the check below handles before calling
        // equals.
        String name = itemhand.hasItemMeta() ? itemhand.getItemMeta().getDisplayName() : null;


        // Checks player picker
        if (block.getType() == Material.COAL_ORE) {

            // Cancelled up front, so neither branch lets the ore break in the normal way.
            event.setCancelled(true);

            // Rejects an empty hand, an unnamed item, or any other name.
            if (!itemhand.hasItemMeta() || name == null || !name.equals(pickaxename)) {
                event.setCancelled(true);
                block.setType(Material.COAL_ORE);
                player.sendMessage(ChatColor.DARK_RED + "You can't break this block without using a proper pickaxe!");

            } else {

                // Worn-out picker breaks on this use
                if (player.getInventory().getItemInMainHand().getDurability() >= 31) {
                    // Durability counts damage taken. A picker at 31 or more is removed instead of
                    // worn further, and this break still yields its coal; for example, a picker at
                    // 30 takes the else branch and becomes 31, and its next ore lands here.
                    player.getInventory().setItemInMainHand(null);
                    player.playSound(playerLocation, Sound.BLOCK_ANVIL_USE, 10, 1);
                    player.sendMessage(ChatColor.GRAY + "Pickaxe broken, get a new one from the Blacksmith");
                    // Stained glass with data 15 marks the mined spot until the scheduled task
                    // puts the ore back.
                    block.setType(Material.STAINED_GLASS);
                    block.setData((byte) 15);
                    player.getInventory().addItem(coal);
                    player.playSound(playerLocation, Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 10, 1);
                    // Pushes the changed inventory to the client at once.
                    player.updateInventory();

                    // Restores the ore after 1200 ticks
                    BukkitRunnable coalorespawn = new BukkitRunnable() {
                        @Override
                        public void run() {
                            // The task keeps this Block, so the ore comes back at the same
                            // position whether or not the player is still there.
                            block.setType(Material.COAL_ORE);
                        }
                    };
                    coalorespawn.runTaskLater(XMain.getPlugin(XMain.class), 1200L);

                } else {
                    // Adds one point of wear to the held picker, so 12 becomes 13.
                    player.getInventory().getItemInMainHand().setDurability((short) (player.getInventory().getItemInMainHand().getDurability() + 1));
                    block.setType(Material.STAINED_GLASS);
                    block.setData((byte) 15);
                    player.getInventory().addItem(coal);
                    player.playSound(playerLocation, Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 10, 1);
                    player.updateInventory();

                    BukkitRunnable coalorespawn = new BukkitRunnable() {
                        @Override
                        public void run() {
                            block.setType(Material.COAL_ORE);
                        }
                    };
                    // 1200 ticks is one minute at the normal 20 ticks per second; meanwhile, the
                    // non-ore branch cancels any non-operator's attempt to break the glass.
                    coalorespawn.runTaskLater(XMain.getPlugin(XMain.class), 1200L);
                }
            }
        } else {
            // Operators may break any other block; everyone else's break is cancelled.
            if (player.isOp()) {
                return;
            }
            event.setCancelled(true);
        }
    }
}
