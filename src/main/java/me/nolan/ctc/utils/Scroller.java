package me.nolan.ctc.utils;

import org.bukkit.ChatColor;

/**
 * Holds a message with its colour codes translated; width and spaceBetween are not used yet.
 */
public class Scroller {

    private String message;

    public Scroller(String message, int width, int spaceBetween, char colourChar) {
        this.message = ChatColor.translateAlternateColorCodes(colourChar, message);
    }
}
