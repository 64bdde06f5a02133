/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

import io.netty.buffer.ByteBuf;

public class PacketDataSerializer {
    private final ByteBuf buffer;

    public PacketDataSerializer(ByteBuf buffer) { this.buffer = buffer; }

    public ByteBuf buffer() { return buffer; }

    /** How many bytes a VarInt of this value takes. */
    public static int a(int value) {
        int bytes = 1;
        while ((value & -128) != 0) {
            value >>>= 7;
            bytes++;
        }
        return bytes;
    }
}
