/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

import java.util.function.Predicate;

public class PathfinderTargetCondition {
    private double range = -1;
    private Predicate<EntityLiving> predicate;

    public PathfinderTargetCondition a(double range) {
        this.range = range;
        return this;
    }

    public PathfinderTargetCondition a(Predicate<EntityLiving> predicate) {
        this.predicate = predicate;
        return this;
    }

    /** Whether the mob may take the target. */
    public boolean a(EntityLiving self, EntityLiving target) {
        return target.isAlive() && (range < 0 || Math.sqrt(self.h(target.locX(), target.locY(), target.locZ())) <= range)
                && (predicate == null || predicate.test(target));
    }
}
