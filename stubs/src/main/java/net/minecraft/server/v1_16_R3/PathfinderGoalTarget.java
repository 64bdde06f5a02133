/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

/** A goal that picks the mob's target. */
public abstract class PathfinderGoalTarget extends PathfinderGoal {
    protected final EntityInsentient e;

    public PathfinderGoalTarget(EntityInsentient mob, boolean checkSight, boolean nearbyOnly) { e = mob; }

    /** How far the mob looks for a target. */
    protected double k() { return e.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).getValue(); }

    @Override
    public boolean b() {
        EntityLiving target = e.getGoalTarget();
        return target != null && target.isAlive();
    }
}
