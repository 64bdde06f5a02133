/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityTargetEvent extends Event {
    public enum TargetReason { CLOSEST_PLAYER, CLOSEST_ENTITY, CUSTOM }

    private final Entity entity;

    public EntityTargetEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
