/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.potion;

public enum PotionEffectType {
    FIRE_RESISTANCE, GLOWING, INVISIBILITY, JUMP, LEVITATION, POISON, REGENERATION, SLOW_FALLING, SPEED
}
