/* Stand-in for WorldGuard 7 / WorldEdit, written for this plug-in: not the real plug-in. */
package com.sk89q.worldedit.world;

public class World {
    private final String name;

    public World(String name) { this.name = name; }

    public String getName() { return name; }
}
