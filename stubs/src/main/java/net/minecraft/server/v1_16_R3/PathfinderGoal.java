/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

import java.util.EnumSet;

/** A goal: starts when a() holds, then e() runs each tick while b() holds, and d() when it stops. */
public abstract class PathfinderGoal {
    public enum Type { MOVE, LOOK, JUMP, TARGET }

    private EnumSet<Type> flags = EnumSet.noneOf(Type.class);

    public abstract boolean a();
    public boolean b() { return a(); }
    public void c() { }
    public void d() { }
    public void e() { }
    public void a(EnumSet<Type> flags) { this.flags = flags; }
}
