/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.inventory.meta;

import java.util.Objects;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
    private Color color;

    public Color getColor() { return color; }
    public void setColor(Color color) { this.color = color; }

    @Override
    public boolean equals(Object o) { return super.equals(o) && Objects.equals(color, ((LeatherArmorMeta) o).color); }

    @Override
    public int hashCode() { return super.hashCode(); }

    @Override
    public String toString() { return super.toString() + (color == null ? "" : " color " + color); }
}
