/*
 * Runs a ranged attack on the mob's live goal target. a() stores that target, e() steers, looks
 * and fires on a countdown through IRangedEntity.a, and d() resets the countdown and sight counter
 * so the next run starts fresh. e() reads target, so it relies on a() having stored one.
 */
package me.nolan.ctc.entity;

import java.util.EnumSet;

import net.minecraft.server.v1_16_R3.EntityInsentient;
import net.minecraft.server.v1_16_R3.EntityLiving;
import net.minecraft.server.v1_16_R3.IRangedEntity;
import net.minecraft.server.v1_16_R3.MathHelper;
import net.minecraft.server.v1_16_R3.PathfinderGoal;

public class PathfinderGoalArrowAttackFixed extends PathfinderGoal {
    
    private final EntityInsentient mob;
    private final IRangedEntity rangedMob;
    private EntityLiving target;
    private int attackTime = -1;
    private final double speed;
    private int seeTime;
    private final int minInterval;
    private final int maxInterval;
    private final float range;
    private final float rangeSq;

    public PathfinderGoalArrowAttackFixed(IRangedEntity mob, double speed, int interval, float range) {
        this(mob, speed, interval, interval, range);
    }

    public PathfinderGoalArrowAttackFixed(IRangedEntity mob, double speed, int minInterval, int maxInterval, float range)
    {
        if (!(mob instanceof EntityLiving)) {
            throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        }
        this.rangedMob = mob;
        this.mob = ((EntityInsentient)mob);
        this.speed = speed;
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
        this.range = range;
        this.rangeSq = (range * range);
        a(EnumSet.of(PathfinderGoal.Type.MOVE, PathfinderGoal.Type.LOOK));
    }

    public boolean a()
    {
        EntityLiving living = mob.getGoalTarget();
        if (living != null && living.isAlive()) {
            target = living;
            return true;
        }
        return false;
    }

    public boolean b()
    {
        // Stops only when there is no live goal target and navigation m() is true. When a()
        // succeeds it also refreshes target.
        if ((!this.a()) && (this.mob.getNavigation().m())) {
            return false;
        }
        return true;
    }

    public void d()
    {
        this.target = null;
        this.seeTime = 0;
        // -1 makes the next e() compute a fresh delay instead of firing at once.
        this.attackTime = -1;
    }

    public void e()
    {
        double distanceSq = this.mob.h(target.locX(), target.locY(), target.locZ());
        boolean canSee = this.mob.getEntitySenses().a(this.target);
        if (canSee) {
            this.seeTime += 1;
        } else {
            this.seeTime = 0;
        }
        // Keeps navigating until the target is within range and has been seen on five consecutive
        // calls. seeTime drops back to 0 whenever sight is lost.
        if ((distanceSq > this.rangeSq) || (this.seeTime < 5)) {
            this.mob.getNavigation().a(target, this.speed);
        } else {
            this.mob.getNavigation().o();
        }
        this.mob.getControllerLook().a(this.target, 30.0F, 30.0F);
        // Fires only when the countdown lands exactly on 0. If the target is out of sight then,
        // the countdown stays at 0, drops to -1 on the next call and is recomputed below. When
        // minInterval equals maxInterval, the expression passed to MathHelper.d is power * 0 +
        // minInterval, so distance has no effect.
        if (--this.attackTime == 0)
        {
            if (!canSee) {
                return;
            }
            // power is distance over range; for example, 10 blocks at range 20 gives 0.5.
            float power = MathHelper.sqrt(distanceSq) / this.range;
            float clamped = MathHelper.a(power, 0.1F, 1.0F);
            this.rangedMob.a(this.target, clamped);
            this.attackTime = MathHelper.d(power * (this.maxInterval - this.minInterval) + this.minInterval);
        }
        else if (this.attackTime < 0)
        {
            float power = MathHelper.sqrt(distanceSq) / this.range;
            this.attackTime = MathHelper.d(power * (this.maxInterval - this.minInterval) + this.minInterval);
        }
    }
}
