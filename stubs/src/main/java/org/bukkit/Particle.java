/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit;

public enum Particle {
    CLOUD, HEART
}
