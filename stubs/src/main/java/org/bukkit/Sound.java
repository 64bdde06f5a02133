/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit;

public enum Sound {
    BLOCK_GLASS_PLACE, BLOCK_NOTE_BLOCK_FLUTE, BLOCK_WOODEN_BUTTON_CLICK_ON, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_HORSE_BREATHE, ENTITY_VILLAGER_HURT
}
