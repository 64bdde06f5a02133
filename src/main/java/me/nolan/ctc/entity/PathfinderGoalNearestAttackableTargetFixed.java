/*
 * Searches, on a random share of calls, for the nearest entity that matches targetClass and
 * targetPredicate. When c() runs, it hands the stored target to the mob, with a reason that
 * depends on whether the target is a player. g() fills target, and a() reports whether the search
 * found anything.
 */
package me.nolan.ctc.entity;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.server.v1_16_R3.AxisAlignedBB;
import net.minecraft.server.v1_16_R3.EntityHuman;
import net.minecraft.server.v1_16_R3.EntityInsentient;
import net.minecraft.server.v1_16_R3.EntityLiving;
import net.minecraft.server.v1_16_R3.EntityPlayer;
import net.minecraft.server.v1_16_R3.PathfinderGoal;
import net.minecraft.server.v1_16_R3.PathfinderGoalTarget;
import net.minecraft.server.v1_16_R3.PathfinderTargetCondition;

import org.bukkit.event.entity.EntityTargetEvent;

public class PathfinderGoalNearestAttackableTargetFixed <T extends EntityLiving> extends PathfinderGoalTarget
{
    protected final Class<T> targetClass;
    protected final int randomInterval;
    protected EntityLiving target;
    protected PathfinderTargetCondition targetPredicate;
    
    public PathfinderGoalNearestAttackableTargetFixed(EntityInsentient mob, Class<T> targetClass, boolean checkSight) {
        this(mob, targetClass, checkSight, false);
    }
    
    public PathfinderGoalNearestAttackableTargetFixed(EntityInsentient mob, Class<T> targetClass, boolean checkSight, boolean checkNoEntity)
    {
        this(mob, targetClass, 10, checkSight, checkNoEntity, null);
    }
    
    public PathfinderGoalNearestAttackableTargetFixed(EntityInsentient mob, Class<T> targetClass, int randomInterval, boolean checkSight, boolean checkNoEntity, @Nullable Predicate<EntityLiving> predicate)
    {
        super(mob, checkSight, checkNoEntity);
        this.targetClass = targetClass;
        this.randomInterval = randomInterval;
        this.a(EnumSet.of(PathfinderGoal.Type.TARGET));
        // The condition combines k() with the optional predicate. k() is also the horizontal reach
        // of the search box built in g().
        this.targetPredicate = new PathfinderTargetCondition().a(k()).a(predicate);
    }
    
    public boolean a()
    {
        // Proceeds only on a draw of 0 from nextInt(randomInterval), so with the default of 10
        // about one call in ten searches. A randomInterval of 0 or less searches on every call.
        if (this.randomInterval > 0 && this.e.getRandom().nextInt(this.randomInterval) != 0) {
            return false;
        }
        g();
        if (target != null) {
            return true;
        }
        return false;
    }
    
    protected AxisAlignedBB a(double distance) {
        // Grows the box by distance along x and z, but by a fixed 4.0 along y.
        return this.e.getBoundingBox().grow(distance, 4.0, distance);
    }
    
    protected void g() {
        // Uses exact class comparison. Only EntityHuman and EntityPlayer take the player search,
        // which takes no class or box. Every other class, subclasses of these included, uses the
        // typed search over a(k()).
        if ((this.targetClass != EntityHuman.class) && (this.targetClass != EntityPlayer.class)) {
            this.target = this.e.world.b(this.targetClass, this.targetPredicate, this.e, this.e.locX(), this.e.getHeadY(), this.e.locZ(), a(k()));
        } else {
            this.target = this.e.world.a(this.targetPredicate, this.e, this.e.locX(), this.e.getHeadY(), this.e.locZ());
        }
    }
    
    @Override
    public void c() {
        // target is non-null here only because a() returns true right after g() found one.
        // The reason is CLOSEST_PLAYER for players and CLOSEST_ENTITY for anything else.
        e.setGoalTarget(target, (target instanceof EntityPlayer) ? EntityTargetEvent.TargetReason.CLOSEST_PLAYER : EntityTargetEvent.TargetReason.CLOSEST_ENTITY, true);
        super.c();
    }
    
    public void a(@Nullable EntityLiving entity) {
        this.target = entity;
    }
}
