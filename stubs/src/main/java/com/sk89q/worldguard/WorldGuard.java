/* Stand-in for WorldGuard 7 / WorldEdit, written for this plug-in: not the real plug-in. */
package com.sk89q.worldguard;

import com.sk89q.worldguard.internal.platform.WorldGuardPlatform;

public final class WorldGuard {
    private static final WorldGuard INSTANCE = new WorldGuard();
    private WorldGuardPlatform platform = new WorldGuardPlatform();

    public static WorldGuard getInstance() { return INSTANCE; }

    public WorldGuardPlatform getPlatform() { return platform; }

    /** A new server starts with no regions. */
    public void reset() { platform = new WorldGuardPlatform(); }
}
