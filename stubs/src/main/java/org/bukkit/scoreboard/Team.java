/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.scoreboard;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.ChatColor;

public class Team {
    public enum Option { NAME_TAG_VISIBILITY, DEATH_MESSAGE_VISIBILITY, COLLISION_RULE }
    public enum OptionStatus { ALWAYS, NEVER, FOR_OTHER_TEAMS, FOR_OWN_TEAM }

    private final Scoreboard board;
    private final String name;
    private final Set<String> entries = new LinkedHashSet<>();
    private final Map<Option, OptionStatus> options = new EnumMap<>(Option.class);
    private String prefix = "", displayName;
    private ChatColor color;
    private boolean friendlyFire = true, seeFriendlyInvisibles;
    private boolean registered = true;

    Team(Scoreboard board, String name) {
        this.board = board;
        this.name = displayName = name;
    }

    private void check() {
        if (!registered) throw new IllegalStateException("Unregistered scoreboard component");
    }

    public String getName() { check(); return name; }
    public int getSize() { check(); return entries.size(); }
    public boolean hasEntry(String entry) { check(); return entries.contains(entry); }

    /** An entry is on one team of the board at a time. */
    public void addEntry(String entry) {
        check();
        for (Team t : board.teams.values()) t.entries.remove(entry);
        entries.add(entry);
    }

    public void unregister() {
        check();
        board.teams.remove(name);
        registered = false;
    }

    /**
     * A null prefix or display name is stored as given, whereas Bukkit's team rejects null for
     * both.
     */
    public void setPrefix(String prefix) { check(); this.prefix = prefix; }
    public void setDisplayName(String displayName) { check(); this.displayName = displayName; }
    public void setAllowFriendlyFire(boolean b) { check(); friendlyFire = b; }
    public void setColor(ChatColor color) { check(); this.color = color; }
    public void setOption(Option option, OptionStatus status) { check(); options.put(option, status); }
    public void setCanSeeFriendlyInvisibles(boolean b) { check(); seeFriendlyInvisibles = b; }
}
