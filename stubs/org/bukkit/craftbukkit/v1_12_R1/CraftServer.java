// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_12_R1.scoreboard.CraftScoreboard;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * The host: loads the plug-in that plugin.yml names, binds its commands, dispatches events to its
 * handlers, ticks its tasks, and (run as main) reads one console line at a time from stdin.
 */
public class CraftServer implements Server, PluginManager, ScoreboardManager, ConsoleCommandSender {

    public final CraftWorld world = new CraftWorld();
    private final Location worldSpawn = new Location(world, 0, 64, 0, 0, 0);
    public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    public final List<String> received = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private final JavaPlugin plugin;
    private long currentTick;

    /** Loads the plug-in, with its data folder in root/plugins/NAME, and enables it. */
    @SuppressWarnings("unchecked")
    public CraftServer(File root) throws ReflectiveOperationException {
        // Loads only the one plug-in named by plugin.yml on the class path, while CraftBukkit
        // loads every plug-in jar in its plugins folder.
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        ((Map<String, Object>) description.getOrDefault("commands", Collections.emptyMap())).keySet()
                .forEach(name -> commands.put(name.toLowerCase(), new PluginCommand(name)));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    /** Null for a command that plugin.yml lacks. */
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values().stream().filter(player -> player.online).collect(Collectors.toList());
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return this;
    }

    @Override
    public CraftScoreboard getNewScoreboard() {
        return new CraftScoreboard();
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(size, title);
    }

    /**
     * Keeps the raw § codes in received and on stdout, while CraftBukkit's console turns them into
     * terminal colours or drops them.
     */
    @Override
    public void sendMessage(String message) {
        received.add(message);
        System.out.println(message);
    }

    @Override
    public boolean isOp() {
        return true;
    }

    /**
     * Collects only public handler methods, in reflection order, ignoring priority and
     * ignoreCancelled. Bukkit also takes a listener's own non-public handlers and runs them by
     * EventPriority.
     */
    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    /** Hands the event to every handler whose parameter fits; true unless the plug-in cancelled it. */
    public boolean callEvent(Event event) {
        // Returns whether the event stayed uncancelled, while Bukkit's callEvent returns nothing.
        // A handler's exception also stops the call here, whereas Bukkit logs it and goes on.
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (event.isCancelled()) {
            System.out.println("(the plug-in cancelled " + event.getClass().getSimpleName() + ")");
        }
        return !event.isCancelled();
    }

    public long getCurrentTick() {
        return currentTick;
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    /**
     * Time passes only through this method, not on CraftBukkit's clock of 20 ticks a second, and a
     * task that returns false is dropped.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (BukkitRunnable task : new ArrayList<>(tasks)) {
                if (!task.tick(currentTick)) {
                    tasks.remove(task);
                }
            }
        }
    }

    /** A command typed by the sender, without its slash. */
    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public CraftPlayer player(String name) {
        return players.computeIfAbsent(name, key -> new CraftPlayer(key, worldSpawn));
    }

    /** One console line; see the README for the list. */
    public void console(String line) {
        // A line is a scripted action such as join, tp or break, not a server command as on
        // CraftBukkit's console; only a slash, first or after a player name, dispatches a command.
        String[] a = line.trim().split("\\s+");
        if (a[0].startsWith("/")) {
            dispatch(this, line.trim().substring(1));
            return;
        }
        if (a.length > 1 && a[1].startsWith("/")) {
            dispatch(player(a[0]), line.trim().substring(a[0].length()).trim().substring(1));
            return;
        }
        CraftPlayer p = a.length > 1 && !a[0].matches("gamemode|setblock|block") ? player(a[1]) : null;
        switch (a[0]) {
            case "op":
                p.op = true;
                break;
            case "gamemode":
                player(a[2]).setGameMode(GameMode.valueOf(a[1].toUpperCase()));
                break;
            case "join":
                p.online = true;
                callEvent(new PlayerJoinEvent(p));
                p.playedBefore = true;
                break;
            case "quit":
                p.online = false;
                break;
            case "tp":
                boolean facing = a.length > 6;
                p.teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
                        facing ? Float.parseFloat(a[5]) : 0, facing ? Float.parseFloat(a[6]) : 0));
                break;
            case "set":
                int value = Integer.parseInt(a[3]);
                if (a[2].equals("health")) {
                    p.health = value;
                } else if (a[2].equals("food")) {
                    p.foodLevel = value;
                } else {
                    p.getHandle().ping = value;
                }
                break;
            case "setblock":
                block(a, 1).setType(Material.valueOf(a[4].toUpperCase()));
                break;
            case "block":
                Block b = block(a, 1);
                System.out.println(b.getType() + " " + b.getData());
                break;
            case "break":
                Block broken = block(a, 2);
                if (callEvent(new BlockBreakEvent(broken, p))) {
                    broken.setType(Material.AIR);
                }
                break;
            case "give":
                p.inventory.addItem(new ItemStack(Material.valueOf(a[2].toUpperCase()), a.length > 3 ? Integer.parseInt(a[3]) : 1));
                break;
            case "hold":
                int slot = Integer.parseInt(a[2]);
                if (callEvent(new PlayerItemHeldEvent(p, slot))) {
                    p.inventory.heldSlot = slot;
                }
                break;
            case "entities":
                world.getHandle().entities.forEach(System.out::println);
                break;
            case "rightclick":
                callEvent(new PlayerInteractEntityEvent(p, entity(a[2])));
                break;
            case "hit":
                callEvent(new EntityDamageByEntityEvent(p, entity(a[2])));
                break;
            case "click":
            case "shiftclick":
                click(p, Integer.parseInt(a[2]), a[0].equals("shiftclick"));
                break;
            case "respawn":
                PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, worldSpawn);
                p.health = 20;
                callEvent(respawn);
                p.location = respawn.getRespawnLocation();
                break;
            case "look":
                look(p);
                break;
            default:
                System.out.println("Unknown line: " + line);
        }
    }

    private Block block(String[] a, int from) {
        return world.getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private Entity entity(String id) {
        return world.getHandle().entities.get(Integer.parseInt(id) - 1);
    }

    public boolean click(CraftPlayer p, int slot) {
        return click(p, slot, false);
    }

    /**
     * The open menu's slots first, then the player's 36; with no menu open, the player's own. An
     * uncancelled shift-click on the player's own item moves it into the open menu.
     */
    public boolean click(CraftPlayer p, int slot, boolean shift) {
        // No client-side moving is done here beyond the shift move into the open menu.
        Inventory menu = p.openMenu;
        boolean inMenu = menu != null && slot < menu.getSize();
        int index = menu == null || inMenu ? slot : slot - menu.getSize();
        Inventory clicked = inMenu ? menu : p.inventory;
        ItemStack item = clicked.getItem(index);
        boolean done = callEvent(new InventoryClickEvent(p, clicked, item, menu == null ? p.inventory : menu, shift));
        if (done && shift && menu != null && !inMenu && item != null) {
            p.inventory.setItem(index, menu.addItem(item).get(0));
        }
        return done;
    }

    private void look(CraftPlayer p) {
        System.out.println(p.getName() + " at " + p.location + ", " + p.gameMode + (p.op ? ", operator" : "") + ", health " + p.health
                + "/" + p.getMaxHealth() + ", food " + p.foodLevel + ", experience " + p.exp + ", held slot " + p.inventory.heldSlot);
        print("inventory", p.inventory);
        if (p.openMenu != null) {
            print("menu " + p.openMenu.getName(), p.openMenu);
        }
        if (p.scoreboard != null) {
            System.out.println("sidebar:");
            ((CraftScoreboard) p.scoreboard).getSidebar().forEach(sidebarLine -> System.out.println("  " + sidebarLine));
        }
    }

    private static void print(String title, Inventory inventory) {
        System.out.println(title + ":");
        for (int i = 0; i < inventory.getSize(); i++) {
            if (inventory.getItem(i) != null) {
                System.out.println("  " + i + " " + inventory.getItem(i));
            }
        }
    }

    /** The console: ticks 20 times a second, each tick after at most one line from stdin; "stop" or the end of input stops. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        CraftServer server = new CraftServer(new File("."));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                System.out.println("Console: " + e);
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            String line = lines.poll();
            if (line != null && line.trim().equals("stop")) {
                server.plugin.onDisable();
                System.out.println("Stopped.");
                return;
            }
            try {
                if (line != null && !line.trim().isEmpty()) {
                    server.console(line);
                }
                server.tick(1);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e + (e.getCause() == null ? "" : " caused by " + e.getCause()));
            }
            Thread.sleep(50);
        }
    }
}
