/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.util;

import org.bukkit.Server;

public class Vector {
    private double x, y, z;

    public Vector() { }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vector setX(double x) { this.x = x; return this; }
    public Vector setY(double y) { this.y = y; return this; }
    public Vector setZ(double z) { this.z = z; return this; }
    public double length() { return Math.sqrt(x * x + y * y + z * z); }

    public Vector multiply(double m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    public Vector normalize() { return multiply(1 / length()); }

    public Vector subtract(Vector v) {
        x -= v.x;
        y -= v.y;
        z -= v.z;
        return this;
    }

    public Vector clone() { return new Vector(x, y, z); }

    /**
     * Prints space-separated values through Server.fmt, whereas Bukkit's Vector joins the raw
     * doubles with commas.
     */
    @Override
    public String toString() { return Server.fmt(x) + " " + Server.fmt(y) + " " + Server.fmt(z); }
}
