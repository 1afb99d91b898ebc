// Stand-in for the Minecraft server API (CraftBukkit 1.12.2).
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

public class World {

    public final List<Entity> entities = new ArrayList<>();

    public boolean addEntity(Entity entity) {
        entity.id = entities.size() + 1;
        return entities.add(entity);
    }
}
