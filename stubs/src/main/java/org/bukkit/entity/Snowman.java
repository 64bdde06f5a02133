/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.entity;

import net.minecraft.server.v1_16_R3.EntityInsentient;
import net.minecraft.server.v1_16_R3.GenericAttributes;

import org.bukkit.Location;
import org.bukkit.event.entity.EntityTargetEvent;

/** The Bukkit side of a snow golem whose behaviour is the server-side mob behind it. */
public class Snowman extends LivingEntity {
    public Snowman(Location location, EntityInsentient mob) {
        super(location, EntityType.SNOWMAN, 4);
        handle = mob;
    }

    @Override
    public double getMaxHealth() { return handle.getAttributeInstance(GenericAttributes.MAX_HEALTH).getValue(); }

    public void setTarget(LivingEntity target) {
        ((EntityInsentient) handle).setGoalTarget(target == null ? null : target.handle(), EntityTargetEvent.TargetReason.CUSTOM, false);
    }
}
