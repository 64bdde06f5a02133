/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

import java.util.HashMap;
import java.util.Map;

public class EntityLiving extends Entity {
    private final Map<AttributeBase, AttributeModifiable> attributes = new HashMap<>();

    public EntityLiving(World world) { super(world); }

    public AttributeModifiable getAttributeInstance(AttributeBase attribute) {
        return attributes.computeIfAbsent(attribute, a -> new AttributeModifiable(a.getDefault()));
    }

    /** What the mob does each tick. */
    public void movementTick() { }
}
