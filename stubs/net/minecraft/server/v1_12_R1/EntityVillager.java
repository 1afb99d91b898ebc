// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package net.minecraft.server.v1_12_R1;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

public class EntityVillager extends Entity implements Villager {

    private String customName;
    private boolean noAI, silent, invulnerable, customNameVisible;
    private int profession;
    private double x, y, z;
    private float yaw, pitch, headRotation;

    /**
     * The world argument is ignored here, while the server's villager keeps it as its world.
     */
    public EntityVillager(World world) {
    }

    public void setNoAI(boolean noAI) {
        this.noAI = noAI;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    @Override
    public String getCustomName() {
        return customName;
    }

    public void setCustomNameVisible(boolean visible) {
        this.customNameVisible = visible;
    }

    public void setHeadRotation(float rotation) {
        this.headRotation = rotation;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Override
    public EntityType getType() {
        return EntityType.VILLAGER;
    }

    /**
     * Prints a fixed field list, unlike the server's own entity text.
     */
    @Override
    public String toString() {
        return id + " " + getType() + " " + customName + " at " + x + " " + y + " " + z + " " + yaw + " " + pitch + " head " + headRotation
                + (noAI ? " noAI" : "") + (silent ? " silent" : "") + (invulnerable ? " invulnerable" : "")
                + (customNameVisible ? " nameVisible" : "") + " profession " + profession;
    }
}
