/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

import java.util.Random;

import org.bukkit.Location;

/** A server-side entity; its position is that of its Bukkit side. */
public class Entity {
    public World world;
    protected org.bukkit.entity.Entity bukkitEntity;
    protected double headHeight = 1.7;
    private final Random random = new Random();

    public Entity(World world) { this.world = world; }

    public org.bukkit.entity.Entity getBukkitEntity() { return bukkitEntity; }
    public double locX() { return bukkitEntity.getLocation().getX(); }
    public double locY() { return bukkitEntity.getLocation().getY(); }
    public double locZ() { return bukkitEntity.getLocation().getZ(); }
    public double getHeadY() { return locY() + headHeight; }
    public String getName() { return bukkitEntity.getName(); }
    public Random getRandom() { return random; }
    public boolean isAlive() { return !bukkitEntity.isDead(); }
    public DataWatcher getDataWatcher() { return new DataWatcher(this); }
    public void playSound(SoundEffect sound, float volume, float pitch) { }

    public void setPosition(double x, double y, double z) {
        bukkitEntity.setLocation(new Location(world.getWorld(), x, y, z));
    }

    /** The squared distance to a point. */
    public double h(double x, double y, double z) {
        return (locX() - x) * (locX() - x) + (locY() - y) * (locY() - y) + (locZ() - z) * (locZ() - z);
    }

    public AxisAlignedBB getBoundingBox() {
        return new AxisAlignedBB(locX() - 0.35, locY(), locZ() - 0.35, locX() + 0.35, locY() + headHeight, locZ() + 0.35);
    }
}
