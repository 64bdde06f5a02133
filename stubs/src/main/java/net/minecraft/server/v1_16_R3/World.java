/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.LivingEntity;

public class World {
    private final CraftWorld world;

    public World(CraftWorld world) { this.world = world; }

    public CraftWorld getWorld() { return world; }

    /** A mob joins the world; a snowball is printed as it sets off. */
    public boolean addEntity(Entity e) {
        org.bukkit.entity.Entity b = e.getBukkitEntity();
        if (e instanceof EntitySnowball) {
            Bukkit.getServer().print("[spawn Snowball " + b.getEntityId() + "] " + Server.fmt(b.getLocation()) + " velocity " + b.getVelocity());
        } else {
            world.addEntity(b);
        }
        return true;
    }

    /** The nearest player that the condition accepts. */
    public EntityHuman a(PathfinderTargetCondition condition, EntityLiving self, double x, double y, double z) {
        return b(EntityHuman.class, condition, self, x, y, z, null);
    }

    /** The nearest living entity of the class that the condition accepts, inside the box if one is given. */
    public <T extends EntityLiving> T b(Class<? extends T> type, PathfinderTargetCondition condition, EntityLiving self,
            double x, double y, double z, AxisAlignedBB box) {
        T nearest = null;
        for (org.bukkit.entity.Entity b : world.getNearbyEntities(new org.bukkit.Location(world, x, y, z), 1e6, 1e6, 1e6)) {
            EntityLiving h = b instanceof LivingEntity ? ((LivingEntity) b).handle() : null;
            if (type.isInstance(h) && h != self && condition.a(self, h) && (box == null || box.contains(h.locX(), h.locY(), h.locZ()))
                    && (nearest == null || h.h(x, y, z) < nearest.h(x, y, z))) {
                nearest = type.cast(h);
            }
        }
        return nearest;
    }
}
