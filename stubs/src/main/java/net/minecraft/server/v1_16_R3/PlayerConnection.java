/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

import org.bukkit.Bukkit;

public class PlayerConnection {
    private final EntityPlayer player;

    public PlayerConnection(EntityPlayer player) { this.player = player; }

    public void sendPacket(Packet packet) {
        Bukkit.getServer().print("[packet to " + player.getName() + "] " + packet);
    }
}
