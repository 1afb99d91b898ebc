package me.soldatec.projectx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the plug-in as the stand-in server loads it: console lines, events and ticks. */
class ProjectXTest {

    @TempDir
    File root;
    File config;
    CraftServer server;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        server = new CraftServer(root);
        config = new File(root, "plugins/ProjectX/config.yml");
    }

    @Test
    void startWritesTheConfigAndBindsTheFourCommands() throws Exception {
        assertEquals("§1[§3ProjectX§1]§2 Enabled!", server.received.get(0));
        assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("Y: 64"));
        for (String command : new String[] {"setspawn", "spawn", "summonitemshop", "summontoolshop"}) {
            server.console("/" + command);
        }
        assertEquals(Collections.nCopies(4, "§4Only Players can use this command!"), server.received.subList(1, 5));
    }
}
