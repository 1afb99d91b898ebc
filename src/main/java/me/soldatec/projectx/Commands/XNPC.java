/*
 * Spawns a stationary shop villager at an operator's position when the summonitemshop or
 * summontoolshop command runs. The villager gets a colored name that XInteract later matches
 * exactly. One executor instance serves both commands. onCommand picks a branch by command name,
 * checks that the sender is a player and an operator, builds an EntityVillager, sets its flags and
 * position from the player's location, then adds it to the server world. Every path returns true.
 */
package me.soldatec.projectx.Commands;

import net.minecraft.server.v1_12_R1.CommandExecute;
import net.minecraft.server.v1_12_R1.EntityVillager;
import net.minecraft.server.v1_12_R1.WorldServer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class XNPC extends CommandExecute implements Listener, CommandExecutor {

    /**
     * Command names, read by XMain when it binds this executor and compared here against
     * cmd.getName().
     */
    public String cmd3 = "summonitemshop";
    public String cmd4 = "summontoolshop";

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // A non-player sender gets this message and then falls through to the branch checks, each
        // of which returns before any cast.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.DARK_RED + "Only Players can use this command!");
        }

        // Matched case-insensitively; the blacksmith branch below uses equals, so that command
        // name must match exactly.
        if (cmd.getName().equalsIgnoreCase(cmd3)) {

            if (!(sender instanceof Player)) {
                return true;
            }

            Player player = (Player) sender;
            // The CraftWorld handle gives the server-side WorldServer that both the EntityVillager
            // constructor and addEntity need.
            WorldServer world = ((CraftWorld) player.getWorld()).getHandle();

            if (!(player.isOp())) {
                sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.DARK_BLUE + "[" + ChatColor.DARK_AQUA + "ProjectX" + ChatColor.DARK_BLUE + "]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED  + " You Don't Have Permission!");
                return true;
            }

                Location playerLocation = player.getLocation();
                EntityVillager npcvillager = new EntityVillager(world);

                // With no AI the villager stays where it is placed, while silent and invulnerable
                // keep it quiet and unkillable.
                npcvillager.setNoAI(true);
                npcvillager.setSilent(true);
                // XInteract compares against this exact colored string, so changing the color or
                // text here stops clicks from opening the merchant menu.
                npcvillager.setCustomName(ChatColor.DARK_AQUA + "Merchant");
                npcvillager.setCustomNameVisible(true);
                npcvillager.setHeadRotation(playerLocation.getYaw());
                npcvillager.setInvulnerable(true);
                npcvillager.setProfession(5);
                // Copies position, yaw and pitch, so the villager stands where the player stood
                // and faces the same way.
                npcvillager.setLocation(playerLocation.getX(), playerLocation.getY(), playerLocation.getZ(), playerLocation.getYaw(), playerLocation.getPitch());
                // The entity is added to the world only after every property is set.
                world.addEntity(npcvillager);

            return true;
        }

        if (cmd.getName().equals(cmd4)) {

            if (!(sender instanceof Player)) {
                return true;
            }

            Player player = (Player) sender;
            WorldServer world = ((CraftWorld) player.getWorld()).getHandle();

            if (!(player.isOp())) {
                sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.DARK_BLUE + "[" + ChatColor.DARK_AQUA + "ProjectX" + ChatColor.DARK_BLUE + "]" + ChatColor.DARK_GRAY + ChatColor.BOLD + ">" + ChatColor.RED  + " You Don't Have Permission!");
                return true;
            }

            Location playerLocation = player.getLocation();
            EntityVillager npcvillager2 = new EntityVillager(world);

            npcvillager2.setNoAI(true);
            npcvillager2.setSilent(true);
            // Same setup as the merchant, but this dark-green name makes XInteract route clicks to
            // the blacksmith menu.
            npcvillager2.setCustomName(ChatColor.DARK_GREEN + "Blacksmith");
            npcvillager2.setCustomNameVisible(true);
            npcvillager2.setHeadRotation(playerLocation.getYaw());
            npcvillager2.setInvulnerable(true);
            npcvillager2.setProfession(5);
            npcvillager2.setLocation(playerLocation.getX(), playerLocation.getY(), playerLocation.getZ(), playerLocation.getYaw(), playerLocation.getPitch());
            world.addEntity(npcvillager2);

            return true;
        }

        // Any other command name also returns true.
        return true;
    }
}
