// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package net.minecraft.server.v1_12_R1;

/** Here also the entity that the plug-in's listeners see. */
public abstract class Entity implements org.bukkit.entity.Entity {

    int id;
}
