/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

import org.bukkit.Location;
import org.bukkit.entity.Snowman;

public class EntitySnowman extends EntityInsentient implements IRangedEntity {
    public EntitySnowman(EntityTypes<EntitySnowman> type, World world) {
        super(type, world);
        bukkitEntity = new Snowman(new Location(world.getWorld(), 0, 0, 0), this);
    }

    /** A plain snow golem's own shot; the plug-in's turret gives its own. */
    @Override
    public void a(EntityLiving target, float power) { }
}
