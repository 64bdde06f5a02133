/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

public final class GenericAttributes {
    public static final AttributeBase MAX_HEALTH = new AttributeBase(20);
    public static final AttributeBase MOVEMENT_SPEED = new AttributeBase(0.7);
    public static final AttributeBase KNOCKBACK_RESISTANCE = new AttributeBase(0);
    public static final AttributeBase FOLLOW_RANGE = new AttributeBase(32);
}
