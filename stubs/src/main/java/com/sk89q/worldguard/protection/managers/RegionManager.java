/* Stand-in for WorldGuard 7 / WorldEdit, written for this plug-in: not the real plug-in. */
package com.sk89q.worldguard.protection.managers;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class RegionManager {
    private final Map<String, ProtectedRegion> regions = new HashMap<>();

    public ProtectedRegion getRegion(String id) { return regions.get(id); }
    public void addRegion(ProtectedRegion region) { regions.put(region.getId(), region); }
}
