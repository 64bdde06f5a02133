/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.entity;

import org.bukkit.DyeColor;
import org.bukkit.Location;

public class Sheep extends LivingEntity {
    private DyeColor color = DyeColor.WHITE;
    private boolean adult = true;

    public Sheep(Location location) { super(location, EntityType.SHEEP, 8); }

    public DyeColor getColor() { return color; }
    public void setColor(DyeColor color) { this.color = color; }
    public void setBaby() { adult = false; }
    public void setAdult() { adult = true; }
}
