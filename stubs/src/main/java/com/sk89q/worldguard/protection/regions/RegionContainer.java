/* Stand-in for WorldGuard 7 / WorldEdit, written for this plug-in: not the real plug-in. */
package com.sk89q.worldguard.protection.regions;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.protection.managers.RegionManager;

public class RegionContainer {
    private final Map<String, RegionManager> managers = new HashMap<>();

    public RegionManager get(World world) { return managers.computeIfAbsent(world.getName(), n -> new RegionManager()); }
}
