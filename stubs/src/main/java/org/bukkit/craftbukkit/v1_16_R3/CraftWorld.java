/* Stand-in for CraftBukkit's world of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.craftbukkit.v1_16_R3;

import org.bukkit.World;

public class CraftWorld extends World {
    private final net.minecraft.server.v1_16_R3.World handle = new net.minecraft.server.v1_16_R3.World(this);

    public CraftWorld(String name) { super(name); }

    public net.minecraft.server.v1_16_R3.World getHandle() { return handle; }
}
