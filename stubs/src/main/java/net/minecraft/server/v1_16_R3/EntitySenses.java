/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

/** Sight: with no blocks in the way here, a mob sees what is in its own world. */
public class EntitySenses {
    private final Entity self;

    public EntitySenses(Entity self) { this.self = self; }

    public boolean a(Entity target) { return target.getBukkitEntity().getWorld() == self.getBukkitEntity().getWorld(); }
}
