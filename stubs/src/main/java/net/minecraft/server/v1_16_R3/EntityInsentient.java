/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

import org.bukkit.event.entity.EntityTargetEvent;

/** A mob: goals picked and run each tick, and the target they aim at. */
public class EntityInsentient extends EntityLiving {
    public final PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
    public final PathfinderGoalSelector targetSelector = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new NavigationAbstract();
    private final EntitySenses senses = new EntitySenses(this);
    private final ControllerLook look = new ControllerLook();
    private EntityLiving goalTarget;

    public EntityInsentient(EntityTypes<? extends EntityInsentient> type, World world) {
        super(world);
        initPathfinder();
    }

    protected void initPathfinder() { }

    public EntityLiving getGoalTarget() { return goalTarget; }

    public boolean setGoalTarget(EntityLiving target, EntityTargetEvent.TargetReason reason, boolean fireEvent) {
        goalTarget = target;
        return true;
    }

    public NavigationAbstract getNavigation() { return navigation; }
    public EntitySenses getEntitySenses() { return senses; }
    public ControllerLook getControllerLook() { return look; }

    @Override
    public void movementTick() {
        targetSelector.tick();
        goalSelector.tick();
    }
}
