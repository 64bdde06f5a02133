/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.util.Vector;

/** An entity: a location (handed out as a copy), a stored velocity that nothing applies, and its flags. */
public class Entity {
    /**
     * Holds each entity's state in plain fields, with an id from the server's counter; getName
     * gives the class's simple name even when a custom name is set, where Bukkit gives the custom
     * name first, and playEffect does nothing.
     */
    private final int id = Bukkit.getServer().nextEntityId();
    private final UUID uuid = UUID.randomUUID();
    private final EntityType type;
    private Location location;
    private Vector velocity = new Vector();
    private String customName;
    private boolean glowing, invulnerable;
    private float fallDistance;
    private int fireTicks;
    protected boolean dead;

    public Entity(Location location, EntityType type) {
        this.location = location.clone();
        this.type = type;
    }

    public int getEntityId() { return id; }
    public UUID getUniqueId() { return uuid; }
    public EntityType getType() { return type; }
    public String getName() { return getClass().getSimpleName(); }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public void setLocation(Location l) { location = l.clone(); }

    public boolean teleport(Location l) {
        location = l.clone();
        Bukkit.getServer().print("[teleport " + getName() + "] " + Server.fmt(l));
        return true;
    }

    public Vector getVelocity() { return velocity.clone(); }
    public void setVelocity(Vector v) { velocity = v.clone(); }
    public boolean isDead() { return dead; }
    public void remove() { dead = true; }
    public String getCustomName() { return customName; }
    public void setCustomName(String name) { customName = name; }
    public boolean isGlowing() { return glowing; }
    public void setGlowing(boolean glowing) { this.glowing = glowing; }
    public float getFallDistance() { return fallDistance; }
    public void setFallDistance(float d) { fallDistance = d; }
    public void setInvulnerable(boolean b) { invulnerable = b; }
    public void setFireTicks(int ticks) { fireTicks = ticks; }
    public void playEffect(EntityEffect effect) { }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = getWorld().getNearbyEntities(location, x, y, z);
        near.remove(this);
        return near;
    }
}
