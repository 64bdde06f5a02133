/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

/** Where a mob looks; nothing is drawn here. */
public class ControllerLook {
    public void a(Entity target, float yawSpeed, float pitchSpeed) { }
}
