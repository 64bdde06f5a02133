/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit;

public enum ChatColor {
    BLUE('9'), GRAY('7'), RED('c');

    private final char code;

    ChatColor(char code) { this.code = code; }

    /** Puts the colour character in place of altChar where a colour or format code follows it. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] c = text.toCharArray();
        for (int i = 0; i < c.length - 1; i++) {
            if (c[i] == altChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(c[i + 1]) > -1) c[i] = '\u00a7';
        }
        return new String(c);
    }

    @Override
    public String toString() { return "\u00a7" + code; }
}
