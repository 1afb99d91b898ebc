// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package net.minecraft.server.v1_12_R1;

public abstract class CommandExecute {
}
