// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.v1_12_R1.WorldServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

/** The one world: blocks by coordinates (AIR where none is set) and, in its handle, the entities. */
public class CraftWorld implements World {

    private final WorldServer handle = new WorldServer();
    private final Map<String, Block> blocks = new HashMap<>();

    public WorldServer getHandle() {
        return handle;
    }

    public Block getBlockAt(int x, int y, int z) {
        // Every coordinate that was never set reads as AIR in this stub, while a real world
        // returns whatever its generated terrain holds there.
        return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new CraftBlock(x, y, z));
    }

    private final class CraftBlock implements Block {

        private final int x, y, z;
        private Material type = Material.AIR;
        private byte data;

        CraftBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public Material getType() {
            return type;
        }

        /** A new type starts with data 0. */
        @Override
        public void setType(Material type) {
            // Only the stored type and data change here; CraftBukkit's setType also applies block
            // physics to the block and its neighbours.
            this.type = type;
            this.data = 0;
        }

        @Override
        public byte getData() {
            return data;
        }

        @Override
        public void setData(byte data) {
            this.data = data;
        }

        @Override
        public Location getLocation() {
            return new Location(CraftWorld.this, x, y, z, 0, 0);
        }
    }
}
