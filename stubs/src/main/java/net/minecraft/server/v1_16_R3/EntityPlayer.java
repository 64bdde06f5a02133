/* Stand-in for the server internals (NMS v1_16_R3) of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package net.minecraft.server.v1_16_R3;

import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;

/** The server side of a player, where the player is. */
public class EntityPlayer extends EntityHuman {
    public final PlayerConnection playerConnection = new PlayerConnection(this);

    public EntityPlayer(CraftPlayer player) {
        super(((CraftWorld) player.getWorld()).getHandle());
        bukkitEntity = player;
    }
}
