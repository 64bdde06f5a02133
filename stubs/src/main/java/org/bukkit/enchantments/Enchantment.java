/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.enchantments;

public enum Enchantment {
    ARROW_FIRE, ARROW_INFINITE, DAMAGE_ALL, DIG_SPEED, DURABILITY, FROST_WALKER, KNOCKBACK, PROTECTION_ENVIRONMENTAL,
    PROTECTION_EXPLOSIONS, PROTECTION_FALL, PROTECTION_PROJECTILE, VANISHING_CURSE
}
