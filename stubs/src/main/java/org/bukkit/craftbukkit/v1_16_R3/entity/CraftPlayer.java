/* Stand-in for CraftBukkit's player of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.craftbukkit.v1_16_R3.entity;

import net.minecraft.server.v1_16_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
    public CraftPlayer(String name, boolean op, Location location) {
        super(name, op, location);
        handle = new EntityPlayer(this);
    }

    public EntityPlayer getHandle() { return (EntityPlayer) handle; }
}
