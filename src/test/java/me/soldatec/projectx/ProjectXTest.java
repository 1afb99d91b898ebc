/*
 * Drives the ProjectX plug-in end to end through a CraftServer built fresh in a temporary folder
 * before each test. Console lines op and join players, teleport them, type commands, break blocks
 * and click menus, and server.tick runs the plug-in's scheduled tasks. Assertions then read what
 * each sender received, the saved config.yml, world blocks and entities, inventories and the
 * sidebar. A helper sets up the two shop villagers, so right-clicks in later tests find the
 * Merchant at id 1 and the Blacksmith at id 2.
 */
package me.soldatec.projectx;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.v1_12_R1.EntityVillager;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.scoreboard.CraftScoreboard;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the plug-in as the stand-in server loads it: console lines, events and ticks. */
class ProjectXTest {

    /**
     * The plug-in's message tag as raw colour codes: dark blue bracket, dark aqua name, dark blue
     * bracket, then dark gray bold arrow.
     */
    static final String PREFIX = "§1[§3ProjectX§1]§8§l>";
    /**
     * Expected text of the pickaxe each new player gets; its damage starts at -70, and each coal
     * mined adds one (see the coal tests).
     */
    static final String PICKER = "GOLD_PICKAXE x1 damage -70 name §3Coal Picker lore null";

    /**
     * JUnit makes a new folder for each test, so no config.yml carries over from one test to the
     * next.
     */
    @TempDir
    File root;
    /**
     * The server puts the data folder under plugins/ plus the plugin.yml name, so this is where
     * the plug-in saves its config.
     */
    File config;
    CraftServer server;

    /**
     * Building the server also points the static Bukkit accessor at it and enables the plug-in, so
     * start-up messages already sit in server.received.
     */
    @BeforeEach
    void start() throws ReflectiveOperationException {
        server = new CraftServer(root);
        config = new File(root, "plugins/ProjectX/config.yml");
    }

    /**
     * The op line must come before join, because the join handler reads the operator flag
     * (operators keep their game mode). The returned object is the one the server keeps, so later
     * changes show through it.
     */
    CraftPlayer join(String name, boolean operator) {
        if (operator) {
            server.console("op " + name);
        }
        server.console("join " + name);
        return server.player(name);
    }

    /**
     * Fails with an IndexOutOfBoundsException when nothing has been received yet.
     */
    static String last(List<String> received) {
        return received.get(received.size() - 1);
    }

    /**
     * Adds up only the 36 player slots and matches by type alone, so named coins count as PAPER
     * and damaged coal counts as COAL.
     */
    static int amount(CraftPlayer player, Material type) {
        int total = 0;
        for (int slot = 0; slot < 36; slot++) {
            ItemStack item = player.inventory.getItem(slot);
            total += item != null && item.getType() == type ? item.getAmount() : 0;
        }
        return total;
    }

    /** Each message and sound the player gets over the next ticks, after the tick it came in. */
    List<String> timeline(CraftPlayer player, int ticks) {
        // Ticks are numbered from 1 for this call: a line arriving during the second tick is
        // tagged "2 ...". Reading from the size noted before each tick works because received is
        // only ever appended to.
        List<String> lines = new ArrayList<>();
        for (int tick = 1; tick <= ticks; tick++) {
            int seen = player.received.size();
            server.tick(1);
            for (String line : player.received.subList(seen, player.received.size())) {
                lines.add(tick + " " + line);
            }
        }
        return lines;
    }

    @Test
    void startWritesTheConfigAndBindsTheFourCommands() throws Exception {
        // Entry 0 is the enable message the plug-in sent to the console while the server was being
        // built.
        assertEquals("§1[§3ProjectX§1]§2 Enabled!", server.received.get(0));
        // The default config is written on enable; Y 64 is one of its keys.
        assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("Y: 64"));
        for (String command : new String[] {"setspawn", "spawn", "summonitemshop", "summontoolshop"}) {
            // A leading slash makes the server itself the sender. Each of the four commands
            // answers with the players-only refusal, which shows all four are bound.
            server.console("/" + command);
        }
        // Entries 1 to 4 are the four refusals, one per command, after the enable message.
        assertEquals(Collections.nCopies(4, "§4Only Players can use this command!"), server.received.subList(1, 5));
    }

    @Test
    void startKeepsAnExistingConfigAndAddsTheMissingKeys() throws Exception {
        // A partial config is written first, and then a second server is built on the same folder
        // so the plug-in loads this file.
        Files.write(config.toPath(), "Spawn:\n  X: 5\n".getBytes(StandardCharsets.UTF_8));
        server = new CraftServer(root);
        String yaml = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        // X keeps its value 5 while the missing Y and PITCH are added, because copying defaults
        // only fills keys that are absent.
        assertTrue(yaml.contains("X: 5") && yaml.contains("Y: 64") && yaml.contains("PITCH: 0"), yaml);
    }

    @Test
    void setSpawnStoresTheOperatorsLocationAndSpawnLandsThereInWholeNumbers() throws Exception {
        CraftPlayer alice = join("Alice", true);
        // With seven words, tp also sets yaw 90 and pitch 10.
        server.console("tp Alice 12.7 70 -3.2 90 10");
        server.console("Alice /setspawn");
        assertEquals("§e" + PREFIX + "§b Spawn Set!", last(alice.received));
        String yaml = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        // The saved values keep their decimals, and the float yaw is written as 90.0.
        assertTrue(yaml.contains("X: 12.7") && yaml.contains("Z: -3.2") && yaml.contains("YAW: 90.0"), yaml);

        server.console("tp Alice 1 1 1");
        server.console("Alice /spawn");
        // The countdown teleports at its tick 102 (see the countdown test), so 110 ticks is past
        // it.
        server.tick(110);
        // The spawn is cut toward zero, not floored: 12.7 becomes 12.0 and -3.2 becomes -3.0
        // (flooring would give -4.0). Yaw and pitch stay exact.
        assertEquals("12.0 70.0 -3.0 90.0 10.0", alice.location.toString());
    }

    @Test
    void setSpawnRefusesNonOperatorsAndTheConsoleAndLeavesTheFile() throws Exception {
        // A byte snapshot, so the check at the end proves neither refused attempt rewrote the
        // file.
        byte[] before = Files.readAllBytes(config.toPath());
        CraftPlayer bob = join("Bob", false);
        server.console("tp Bob 5 5 5");
        server.console("Bob /setspawn");
        // Without a player name the server itself sends the command, which is not a Player.
        server.console("/setspawn");
        assertEquals("§4" + PREFIX + "§c You Don't Have Permission!", last(bob.received));
        assertEquals("§4Only Players can use this command!", last(server.received));
        assertArrayEquals(before, Files.readAllBytes(config.toPath()));
    }

    @Test
    void spawnCountsDownASecondApartThenTeleportsOnce() {
        CraftPlayer bob = join("Bob", false);
        server.console("tp Bob 30 80 30");
        // Bob is no operator; /spawn needs no permission.
        server.console("Bob /spawn");
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Five counts a second (20 ticks) apart, each with a click sound. For i = 0 the tick
            // is 2 and the count 5; for i = 4 the tick is 82 and the count 1.
            expected.add((2 + 20 * i) + " §6Teleporting in §3" + (5 - i));
            expected.add((2 + 20 * i) + " (sound BLOCK_WOOD_BUTTON_CLICK_ON)");
        }
        // The teleport message comes 20 ticks after the last count, at tick 102.
        expected.add("102 " + "§e" + PREFIX + "§b Teleporting To Spawn..");
        // Running 300 ticks shows nothing arrives after tick 102, so the teleport happens once.
        assertEquals(expected, timeline(bob, 300));
        // No /setspawn ran, so this is the spawn the default config gives.
        assertEquals("0.0 64.0 0.0 0.0 0.0", bob.location.toString());
    }

    @Test
    void twoPlayersWithinFiveSecondsEachGetOneCountdownAndOneTeleport() {
        List<CraftPlayer> players = Arrays.asList(join("Alice", false), join("Bob", false));
        server.console("tp Alice 30 80 30");
        server.console("tp Bob 30 80 30");
        server.console("Alice /spawn");
        // Bob starts while Alice is two seconds into her countdown; each must still get a full
        // countdown of his or her own.
        server.tick(40);
        server.console("Bob /spawn");
        server.tick(300);
        for (CraftPlayer player : players) {
            // Sounds are dropped so that only the text lines are compared.
            player.received.removeIf(line -> line.startsWith("(sound"));
            assertEquals(Arrays.asList("§6Teleporting in §35", "§6Teleporting in §34", "§6Teleporting in §33", "§6Teleporting in §32",
                    "§6Teleporting in §31", "§e" + PREFIX + "§b Teleporting To Spawn.."), player.received);
            assertEquals("0.0 64.0 0.0 0.0 0.0", player.location.toString());
        }
    }

    @Test
    void shopCommandsSummonTheNamedVillagersForOperatorsOnly() {
        join("Alice", true);
        CraftPlayer bob = join("Bob", false);
        // The villagers take this position, and their head rotation copies the yaw 45.
        server.console("tp Alice 1.5 65 -2.5 45 10");
        server.console("Alice /summonitemshop");
        server.console("Alice /summontoolshop");
        server.console("Bob /summonitemshop");
        assertEquals("§4" + PREFIX + "§c You Don't Have Permission!", last(bob.received));
        // The world numbers entities from 1 in the order they are added, so the Merchant is 1 and
        // the Blacksmith 2. Only two entries means Bob's refused command summoned nothing.
        assertEquals(Arrays.asList(
                "1 VILLAGER §3Merchant at 1.5 65.0 -2.5 45.0 10.0 head 45.0 noAI silent invulnerable nameVisible profession 5",
                "2 VILLAGER §2Blacksmith at 1.5 65.0 -2.5 45.0 10.0 head 45.0 noAI silent invulnerable nameVisible profession 5"),
                Arrays.asList(server.world.getHandle().entities.stream().map(Object::toString).toArray()));
    }

    @Test
    void firstJoinGivesOnePickerAndTheSpawnALaterJoinNeither() {
        CraftPlayer alice = join("Alice", true);
        server.console("tp Alice 7 70 7");
        server.console("Alice /setspawn");
        // Kept so the next check can see that Bob's join gives Alice a new scoreboard object too.
        Scoreboard aliceBoard = alice.scoreboard;
        CraftPlayer bob = join("Bob", false);
        assertNotSame(aliceBoard, alice.scoreboard);
        // The first join puts Bob on the spawn Alice set, not where he stood.
        assertEquals("7.0 70.0 7.0 0.0 0.0", bob.location.toString());
        assertEquals(PICKER, bob.inventory.getItem(0).toString());

        // The server marks Bob as having played before after his first join event, so this rejoin
        // counts as a later join.
        server.console("quit Bob");
        server.console("tp Bob 1 2 3");
        server.console("join Bob");
        // A later join leaves him where he was and gives no second pickaxe, so one remains.
        assertEquals("1.0 2.0 3.0 0.0 0.0", bob.location.toString());
        assertEquals(1, amount(bob, Material.GOLD_PICKAXE));
    }

    @Test
    void joinPutsNonOperatorsIntoSurvivalAndOperatorsKeepTheirMode() {
        // The gamemode line creates both players offline, before either joins.
        server.console("gamemode CREATIVE Alice");
        server.console("gamemode CREATIVE Bob");
        assertEquals(GameMode.CREATIVE, join("Alice", true).gameMode);
        assertEquals(GameMode.SURVIVAL, join("Bob", false).gameMode);
    }

    @Test
    void respawnLandsOnTheSpawn() {
        join("Alice", true);
        server.console("tp Alice 7 70 7");
        server.console("Alice /setspawn");
        server.console("tp Alice 1 2 3");
        server.console("respawn Alice");
        assertEquals("7.0 70.0 7.0 0.0 0.0", server.player("Alice").location.toString());
    }

    @Test
    void coalPickerMinesCoalAndTheOreComesBackAfter1200Ticks() {
        CraftPlayer bob = join("Bob", false);
        server.console("setblock 1 60 1 COAL_ORE");
        // The server turns the block to air only if the plug-in leaves the break event
        // uncancelled.
        server.console("break Bob 1 60 1");
        Block block = server.world.getBlockAt(1, 60, 1);
        // The ore became stained glass with data 15 rather than air, so the plug-in cancelled the
        // break and swapped the block itself.
        assertEquals(Material.STAINED_GLASS + " 15", block.getType() + " " + block.getData());
        // The coal lands in slot 1 because slot 0 holds the pickaxe.
        assertEquals("COAL x1 damage 0", bob.inventory.getItem(1).toString());
        // One mined coal takes the damage from -70 to -69.
        assertEquals(-69, bob.inventory.getItem(0).getDurability());
        assertEquals("(sound ENTITY_EXPERIENCE_ORB_PICKUP)", last(bob.received));
        // After 1199 ticks the glass is still there; the 1200th tick brings the ore back, counted
        // from the break.
        server.tick(1199);
        assertEquals(Material.STAINED_GLASS, block.getType());
        server.tick(1);
        assertEquals(Material.COAL_ORE, block.getType());
    }

    @Test
    void coalOreStaysWithoutThePickerAndAWornPickerBreaksOnItsLastUse() {
        CraftPlayer bob = join("Bob", false);
        server.console("setblock 1 60 1 COAL_ORE");
        // Slot 1 is empty, so Bob breaks with no pickaxe in hand.
        server.console("hold Bob 1");
        server.console("break Bob 1 60 1");
        assertEquals("§4You can't break this block without using a proper pickaxe!", last(bob.received));
        assertEquals(Material.COAL_ORE, server.world.getBlockAt(1, 60, 1).getType());
        assertEquals(0, amount(bob, Material.COAL));

        server.console("hold Bob 0");
        // Damage 31 is worn enough that the next use breaks the pickaxe; the coal is still given.
        bob.inventory.getItem(0).setDurability((short) 31);
        server.console("break Bob 1 60 1");
        assertEquals(0, amount(bob, Material.GOLD_PICKAXE));
        assertEquals(1, amount(bob, Material.COAL));
        // The order is anvil sound, then broken message, then pickup sound.
        assertEquals(Arrays.asList("(sound BLOCK_ANVIL_USE)", "§7Pickaxe broken, get a new one from the Blacksmith",
                "(sound ENTITY_EXPERIENCE_ORB_PICKUP)"), bob.received.subList(bob.received.size() - 3, bob.received.size()));
    }

    @Test
    void onlyOperatorsBreakOtherBlocks() {
        join("Alice", true);
        join("Bob", false);
        server.console("setblock 2 60 2 STONE");
        // Stone survives a non-operator's break, while an operator's break lets it go to air.
        server.console("break Bob 2 60 2");
        assertEquals(Material.STONE, server.world.getBlockAt(2, 60, 2).getType());
        server.console("break Alice 2 60 2");
        assertEquals(Material.AIR, server.world.getBlockAt(2, 60, 2).getType());
    }

    /**
     * Alice summons both shop villagers from her join location, so ids 1 and 2 exist before Bob, a
     * non-operator, joins.
     */
    CraftPlayer summonShopsAndJoinBob() {
        join("Alice", true);
        server.console("Alice /summonitemshop");
        server.console("Alice /summontoolshop");
        return join("Bob", false);
    }

    @Test
    void rightClickOrHitOnAShopVillagerOpensItsMenu() {
        CraftPlayer bob = summonShopsAndJoinBob();
        // The number names the entity id, so 1 is the Merchant.
        server.console("rightclick Bob 1");
        assertEquals("§3Merchant 18", bob.openMenu.getName() + " " + bob.openMenu.getSize());
        assertEquals("COAL x1 damage 0 name §7Coal lore [§aClick to buy/sell item]", bob.openMenu.getItem(0).toString());
        assertEquals("STAINED_GLASS_PANE x1 damage 15 name   lore null", bob.openMenu.getItem(17).toString());

        // Index 1 of the entity list is id 2, the Blacksmith. The hit comes back cancelled, so the
        // villager takes no damage, yet its menu opens.
        assertFalse(server.callEvent(new EntityDamageByEntityEvent(bob, server.world.getHandle().entities.get(1))));
        assertEquals("§2Blacksmith 18", bob.openMenu.getName() + " " + bob.openMenu.getSize());
        assertEquals("GOLD_PICKAXE x1 damage 0 name §3Coal Picker lore [§a✘10.0]", bob.openMenu.getItem(0).toString());

        bob.closeInventory();
        // A plain villager without a custom name becomes id 3; right-clicking it opens no menu.
        server.world.getHandle().addEntity(new EntityVillager(server.world.getHandle()));
        server.console("rightclick Bob 3");
        assertNull(bob.openMenu);
    }

    @Test
    void merchantCoalOpensTheCoalMenuAndEveryShopClickIsCancelled() {
        CraftPlayer bob = summonShopsAndJoinBob();
        server.console("rightclick Bob 1");
        // With a menu open, slot 0 is the menu's first slot; false means the plug-in cancelled the
        // click.
        assertFalse(server.click(bob, 0));
        assertEquals("§0Coal 27", bob.openMenu.getName() + " " + bob.openMenu.getSize());
        assertEquals("BARRIER BARRIER §7Sell x1 Coal §7Sell x64 Coal", bob.openMenu.getItem(11).getType() + " " + bob.openMenu.getItem(12).getType()
                + " " + bob.openMenu.getItem(14).getItemMeta().getDisplayName() + " " + bob.openMenu.getItem(15).getItemMeta().getDisplayName());
        assertFalse(server.click(bob, 13));
        // In the 27-slot coal menu, click slot 27 is Bob's own slot 0 (27 - 27). A plain click
        // there is allowed.
        assertTrue(server.click(bob, 27));
        // A shift-click there is cancelled, so the server does not move the pickaxe into the menu
        // and it stays in slot 0.
        assertFalse(server.click(bob, 27, true));
        assertEquals(PICKER, bob.inventory.getItem(0).toString());
        server.console("rightclick Bob 2");
        // Clicks in the Blacksmith menu are cancelled too.
        assertFalse(server.click(bob, 5));
    }

    @Test
    void sellingCoalTradesItForCoinsAndRefusesWhenThereIsTooLittle() {
        CraftPlayer bob = summonShopsAndJoinBob();
        server.console("give Bob COAL 65");
        server.console("rightclick Bob 1");
        // Open the coal menu, then sell one with slot 14 and 64 with slot 15: 1 + 64 takes all 65
        // coal for 65 coins.
        server.click(bob, 0);
        server.click(bob, 14);
        server.click(bob, 15);
        assertEquals(0, amount(bob, Material.COAL));
        assertEquals(65, amount(bob, Material.PAPER));
        assertEquals("§a✘oin", bob.inventory.getItem(1).getItemMeta().getDisplayName());
        assertEquals(10, bob.exp);

        // With no coal left the 64-sale is refused and the menu closes.
        server.click(bob, 15);
        assertEquals("§4You need atleast x64 item to sell", last(bob.received));
        assertNull(bob.openMenu);
        server.console("rightclick Bob 1");
        server.click(bob, 0);
        server.click(bob, 14);
        assertEquals("§4Not enough item to sell", last(bob.received));
        assertNull(bob.openMenu);
        assertEquals(65, amount(bob, Material.PAPER));

        // Coal with damage 1 does not count as sellable coal, so the one-piece sale is still
        // refused and the coins stay at 65.
        ItemStack charcoal = new ItemStack(Material.COAL);
        charcoal.setDurability((short) 1);
        bob.inventory.addItem(charcoal);
        server.console("rightclick Bob 1");
        server.click(bob, 0);
        server.click(bob, 14);
        assertEquals("§4Not enough item to sell", last(bob.received));
        assertEquals(65, amount(bob, Material.PAPER));
    }

    @Test
    void buyingACoalPickerTakesTenCoinsFromAnyStacks() {
        CraftPlayer bob = summonShopsAndJoinBob();
        // Coins are paper named §a✘oin with hidden attributes; 6 in slot 5 and 4 in slot 6 make
        // the 10 the pickaxe costs.
        ItemStack coins = new ItemStack(Material.PAPER, 6);
        ItemMeta meta = coins.getItemMeta();
        meta.setDisplayName("§a✘oin");
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        coins.setItemMeta(meta);
        bob.inventory.setItem(5, coins);
        bob.inventory.setItem(6, coins.clone());
        bob.inventory.getItem(6).setAmount(4);
        server.console("rightclick Bob 2");
        // The price is taken across both stacks, leaving no paper; the new pickaxe goes to slot 1
        // because slot 0 holds the first one.
        server.click(bob, 0);
        assertEquals(0, amount(bob, Material.PAPER));
        assertEquals(PICKER, bob.inventory.getItem(1).toString());

        // Nine coins is one short, so nothing is taken and no pickaxe is added.
        coins.setAmount(9);
        bob.inventory.setItem(5, coins);
        server.click(bob, 0);
        assertEquals("§4Not enough ✘oins to buy that item", last(bob.received));
        assertEquals(9, amount(bob, Material.PAPER));
        assertEquals(2, amount(bob, Material.GOLD_PICKAXE));

        coins.setAmount(20);
        // 2176 stone is 34 stacks of 64, more than the 33 slots left free beside the two pickaxes
        // and the coins, so there is no room and the purchase leaves the coins.
        server.console("give Bob STONE 2176");
        server.click(bob, 0);
        assertEquals(20, amount(bob, Material.PAPER));
        assertEquals(2, amount(bob, Material.GOLD_PICKAXE));
    }

    @Test
    void sidebarShowsTheStatsAndColoursThePing() {
        CraftPlayer bob = join("Bob", false);
        // 17.5 health shows as 17.0 on the sidebar.
        bob.health = 17.5;
        server.console("set Bob food 15");
        server.console("set Bob ping 199");
        server.tick(1);
        CraftScoreboard board = (CraftScoreboard) bob.scoreboard;
        // The blank lines differ in their number of spaces, which keeps each line a separate
        // entry.
        assertEquals(Arrays.asList("§3§lProject✘", "    ", "Name: §2Bob", "   ", "Ping: §a199", "  ", "Hunger: §a☕15", " ",
                "Health: §c❤17.0§7/§420.0", "", "IP: §elocalhost"), board.getSidebar());
        // Five ticks in, the title has changed: its first letter is now gray.
        server.tick(4);
        assertEquals("§7§lP§3§lroject✘", board.getSidebar().get(0));
        // The ping colour steps: 199 is green, 200 yellow, 400 red and 800 dark red. substring(2)
        // drops the colour code to give the number to set.
        for (String ping : new String[] {"§e200", "§c400", "§4800"}) {
            server.console("set Bob ping " + ping.substring(2));
            server.tick(1);
            assertEquals("Ping: " + ping, board.getSidebar().get(4));
        }

        CraftPlayer longName = join("ABCDEFGHIJKLMNOP", false);
        server.tick(1);
        List<String> sidebar = ((CraftScoreboard) longName.scoreboard).getSidebar();
        // A 16-letter name is cut to its first 14 letters on the sidebar.
        assertEquals("Name: §2ABCDEFGHIJKLMN IP: §elocalhost", sidebar.get(2) + " " + sidebar.get(10));

        // Taken before Carol joins; her join gives Bob a new board, so this old one stays at food
        // 15.
        board = (CraftScoreboard) bob.scoreboard;
        join("Carol", false);
        server.console("set Bob food 3");
        server.tick(1);
        // After quitting, Bob's food change to 4 never reaches his board, which still shows 3
        // after 40 ticks.
        server.console("quit Bob");
        server.console("set Bob food 4");
        server.tick(40);
        assertEquals("Hunger: §a☕15 Hunger: §a☕3", board.getSidebar().get(6) + " " + ((CraftScoreboard) bob.scoreboard).getSidebar().get(6));
    }

    @Test
    void heldItemChangeGoesThrough() {
        CraftPlayer bob = join("Bob", false);
        // The held-item event goes uncancelled, so the server moves the held slot.
        server.console("hold Bob 4");
        assertEquals(4, bob.inventory.heldSlot);
    }
}
