/*
 * Gives each player a private sidebar of five stat lines (name, ping, hunger, health and IP)
 * separated by blank lines, and keeps it current with two repeating tasks. setupScoreboard builds
 * a new Scoreboard and registers one team per line, so the tasks can write changing values into
 * team suffixes without touching the entries. It starts a title animation every 4 ticks and a
 * stats refresh every tick, then assigns the board. Both tasks cancel themselves once the player
 * is offline or holds another board, so calling setupScoreboard again, as the join listeners do,
 * retires the earlier tasks.
 */
package me.soldatec.projectx.Scoreboard;

import me.soldatec.projectx.XMain;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class XScoreboard
  implements Listener
{
  /**
   * Gets the latency the server tracks for the connection by casting to the 1.12 CraftBukkit
   * player and reading its handle's ping field, so it works only for players backed by that
   * implementation.
   */
  public static int getPing(Player player)
  {
    CraftPlayer p = (CraftPlayer)player;
    
    return p.getHandle().ping;
  }
  
  @EventHandler
  public void joinEvent(PlayerJoinEvent event) {
    Player player = event.getPlayer();
    
    setupScoreboard(player);
  }
  
  public void setupScoreboard(Player player) {
    ScoreboardManager sbm = XMain.getPlugin(XMain.class).getServer().getScoreboardManager();
    Scoreboard sb = sbm.getNewScoreboard();
    // Sidebar lines sort by score with the highest on top: the blank entry scored 10 is the top
    // line, Name at 9 sits below it, and IP at 1 is the bottom line.
    Objective o = sb.registerNewObjective("PlayerStats", "");
    o.setDisplaySlot(DisplaySlot.SIDEBAR);
    
    Team statip = sb.registerNewTeam("ip");
    statip.addEntry("IP: ");
    
    statip.setSuffix("");
    statip.setPrefix("");
    o.getScore("IP: ").setScore(1);
    
    // Each blank line needs its own entry because entries are keys on the board, hence the empty
    // string and the strings of one to four spaces.
    Team empty4 = sb.registerNewTeam("empty4");
    empty4.addEntry("");
    
    empty4.setSuffix("");
    empty4.setPrefix("");
    o.getScore("").setScore(2);
    
    Team stathealth = sb.registerNewTeam("health");
    stathealth.addEntry("Health: ");
    
    stathealth.setSuffix("");
    stathealth.setPrefix("");
    o.getScore("Health: ").setScore(3);
    
    Team empty3 = sb.registerNewTeam("empty3");
    empty3.addEntry(" ");
    
    empty3.setSuffix("");
    empty3.setPrefix("");
    o.getScore(" ").setScore(4);
    
    Team stathunger = sb.registerNewTeam("hunger");
    stathunger.addEntry("Hunger: ");
    
    stathunger.setSuffix("");
    stathunger.setPrefix("");
    o.getScore("Hunger: ").setScore(5);
    
    Team empty2 = sb.registerNewTeam("empty2");
    empty2.addEntry("  ");
    
    empty2.setSuffix("");
    empty2.setPrefix("");
    o.getScore("  ").setScore(6);
    
    Team statping = sb.registerNewTeam("ping");
    statping.addEntry("Ping: ");
    
    statping.setSuffix("");
    statping.setPrefix("");
    o.getScore("Ping: ").setScore(7);
    
    Team empty1 = sb.registerNewTeam("empty1");
    empty1.addEntry("   ");
    
    empty1.setPrefix("");
    empty1.setSuffix("");
    o.getScore("   ").setScore(8);
    
    Team statname = sb.registerNewTeam("name");
    statname.addEntry("Name: ");
    
    statname.setSuffix("");
    statname.setPrefix("");
    o.getScore("Name: ").setScore(9);
    
    Team empty = sb.registerNewTeam("empty");
    empty.addEntry("    ");
    
    empty.setSuffix("");
    empty.setPrefix("");
    o.getScore("    ").setScore(10);
    


    // This is frame 0 of the title animation. Frames 1 to 7 turn one letter of Project gray in
    // turn, left to right, and frame 8 turns the ✘ gold before the counter wraps back to 0.
    final String title = ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Project✘";
    
    new BukkitRunnable()
    {
      // Nine frames at 4 ticks each make one full title cycle of 36 ticks.
      int counter = 0;
      
      public void run() {
        // Stops once the player has left or their sidebar was replaced by a newer one.
        if (!player.isOnline() || player.getScoreboard() != sb) {
          cancel();
          return;
        }
        if (this.counter == 0) {
          o.setDisplayName(title);
          this.counter += 1;
        } else if (this.counter == 1) {
          o.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "P" + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "roject✘");
          this.counter += 1;
        } else if (this.counter == 2) {
          o.setDisplayName(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "P" + ChatColor.GRAY + "" + ChatColor.BOLD + "r" + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "oject✘");
          this.counter += 1;
        } else if (this.counter == 3) {
          o.setDisplayName(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Pr" + ChatColor.GRAY + "" + ChatColor.BOLD + "o" + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "ject✘");
          this.counter += 1;
        } else if (this.counter == 4) {
          o.setDisplayName(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Pro" + ChatColor.GRAY + "" + ChatColor.BOLD + "j" + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "ect✘");
          this.counter += 1;
        } else if (this.counter == 5) {
          o.setDisplayName(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Proj" + ChatColor.GRAY + "" + ChatColor.BOLD + "e" + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "ct✘");
          this.counter += 1;
        } else if (this.counter == 6) {
          o.setDisplayName(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Proje" + ChatColor.GRAY + "" + ChatColor.BOLD + "c" + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "t✘");
          this.counter += 1;
        } else if (this.counter == 7) {
          o.setDisplayName(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Projec" + ChatColor.GRAY + "" + ChatColor.BOLD + "t" + ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "✘");
          this.counter += 1;
        } else if (this.counter == 8) {
          o.setDisplayName(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Project" + ChatColor.GOLD + "" + ChatColor.BOLD + "✘");
          this.counter = 0;
        }
      }
    }.runTaskTimer(XMain.getPlugin(XMain.class), 0L, 4L);
    
    new BukkitRunnable()
    {
      public void run() {
        if (!player.isOnline() || player.getScoreboard() != sb) {
          cancel();
          return;
        }
        // Colors the ping by band: under 200 green, 200 to 399 yellow, 400 to 799 red, and 800 or
        // more dark red. For example, a ping of 350 shows as a yellow 350.
        if (XScoreboard.getPing(player) < 200) {
          statping.setSuffix(ChatColor.GREEN + "" + XScoreboard.getPing(player));
        }
        if ((XScoreboard.getPing(player) >= 200) && (XScoreboard.getPing(player) < 400)) {
          statping.setSuffix(ChatColor.YELLOW + "" + XScoreboard.getPing(player));
        }
        if ((XScoreboard.getPing(player) >= 400) && (XScoreboard.getPing(player) < 800)) {
          statping.setSuffix(ChatColor.RED + "" + XScoreboard.getPing(player));
        }
        if (XScoreboard.getPing(player) >= 800) {
          statping.setSuffix(ChatColor.DARK_RED + "" + XScoreboard.getPing(player));
        }
        
        // Math.floor and getMaxHealth both give doubles, so a player with 17.5 of 20 health sees
        // ❤17.0/20.0, with the slash in gray and the maximum in dark red.
        stathealth.setSuffix(ChatColor.RED + "❤" + Math.floor(player.getHealth()) + "§7/§4" + player.getMaxHealth());
        stathunger.setSuffix(ChatColor.GREEN + "☕" + player.getFoodLevel());
        // A team suffix holds at most 16 characters, so a long name is cut.
        String name = ChatColor.DARK_GREEN + player.getName();
        // The DARK_GREEN code takes 2 of the 16 characters, so at most 14 characters of the name
        // show.
        statname.setSuffix(name.substring(0, Math.min(name.length(), 16)));
        statip.setSuffix(ChatColor.YELLOW + "localhost");
      }
      
    }.runTaskTimer(XMain.getPlugin(XMain.class), 0L, 1L);
    
    // Both tasks first run on a later tick, after this line has set the board, so their board
    // check passes from the start; without this line both tasks would cancel on their first run.
    player.setScoreboard(sb);
  }
}
