/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

public final class MathHelper {
    public static float sqrt(double d) { return (float) Math.sqrt(d); }

    /** The value clamped between min and max. */
    public static float a(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    /** The floor as a whole number. */
    public static int d(float value) { return (int) Math.floor(value); }
}
