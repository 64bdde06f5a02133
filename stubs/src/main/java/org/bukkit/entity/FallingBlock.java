/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class FallingBlock extends Entity {
    private final Material material;

    public FallingBlock(Location location, Material material) {
        super(location, EntityType.FALLING_BLOCK);
        this.material = material;
    }

    public Material getMaterial() { return material; }
}
