/* Stand-in for WorldGuard 7 / WorldEdit, written for this plug-in: not the real plug-in. */
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.world.World;

public final class BukkitAdapter {
    public static World adapt(org.bukkit.World world) { return new World(world.getName()); }
}
