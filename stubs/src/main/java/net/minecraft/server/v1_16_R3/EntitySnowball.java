/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

import org.bukkit.Location;
import org.bukkit.entity.Snowball;
import org.bukkit.util.Vector;

public class EntitySnowball extends Entity {
    public EntitySnowball(World world, EntityLiving shooter) {
        super(world);
        bukkitEntity = new Snowball(new Location(world.getWorld(), shooter.locX(), shooter.getHeadY() - 0.1, shooter.locZ()));
    }

    /** Sets off along the given direction at the given speed. */
    public void shoot(double x, double y, double z, float speed, float inaccuracy) {
        bukkitEntity.setVelocity(new Vector(x, y, z).normalize().multiply(speed));
    }
}
