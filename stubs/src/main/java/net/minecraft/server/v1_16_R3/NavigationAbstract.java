/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

/** Path finding: nothing moves here, so no path is ever under way. */
public class NavigationAbstract {
    public boolean a(Entity target, double speed) { return false; }
    public void o() { }
    public boolean m() { return true; }
}
