/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Material getType() { return world.getType(x, y, z); }
    public void setType(Material m) { world.setType(x, y, z, m); }
    public byte getData() { return 0; }
    public Location getLocation() { return new Location(world, x, y, z); }

    /** The block turns to AIR, and what it drops, if anything, is printed. */
    public void destroy(boolean drops) {
        if (drops && getType() != Material.AIR) Bukkit.getServer().print("[drop] " + Server.fmt(getLocation()) + " " + getType());
        setType(Material.AIR);
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }
}
