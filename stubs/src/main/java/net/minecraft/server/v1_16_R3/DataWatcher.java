/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

/** An entity's metadata. */
public class DataWatcher {
    private final Entity entity;

    public DataWatcher(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }

    /** Writes the end of a metadata list. */
    public static void a(PacketDataSerializer serializer) { serializer.buffer().writeByte(255); }
}
