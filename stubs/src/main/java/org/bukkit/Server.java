/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** The server: players in join order, worlds by name, scoreboard, scheduler, plug-ins and the lines it prints. */
public class Server {
    /**
     * Stands in for Bukkit's server as a concrete class with its own print-out, tick loop and
     * plug-in wiring; getPlayer matches only a whole name, ignoring case, where Bukkit's server
     * also falls back to the closest player whose name begins with the given text.
     */
    private final PrintStream out;
    private final List<Player> players = new ArrayList<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, Command> commands = new LinkedHashMap<>();
    private JavaPlugin plugin;
    private int nextEntityId = 1;

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    public void print(String line) { out.println(line); }

    /** A number as the console prints it: whole numbers bare, others to two places. */
    public static String fmt(double d) {
        if (d == Math.rint(d)) return String.valueOf((long) d);
        return new BigDecimal(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String fmt(Location l) {
        return (l.getWorld() == null ? "null" : l.getWorld().getName()) + " " + fmt(l.getX()) + " " + fmt(l.getY()) + " " + fmt(l.getZ());
    }

    /** Fires the event and says so when the plug-in cancelled it. */
    public boolean fire(Event e) {
        pluginManager.callEvent(e);
        if (e.isCancelled()) print("[cancelled] " + e.getEventName());
        return e.isCancelled();
    }

    public int nextEntityId() { return nextEntityId++; }

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players); }
    public List<Player> players() { return players; }
    public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }
    public World getWorld(String name) { return worlds.get(name); }

    public World createWorld(String name) {
        World w = new CraftWorld(name);
        worlds.put(name, w);
        return w;
    }

    public Player getPlayer(String name) {
        for (Player p : players) {
            if (p.getName().equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    public int broadcastMessage(String message) {
        // Players receive nothing here, though their count is returned; Bukkit sends the text to
        // every user holding the broadcast permission and returns how many received it.
        print("[broadcast] " + message);
        return players.size();
    }

    public void setPlugin(JavaPlugin plugin, Map<String, Command> pluginCommands) {
        this.plugin = plugin;
        commands.putAll(pluginCommands);
    }

    /** The plug-in's own commands go to its onCommand; any other line goes to another plug-in and is only printed. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        Command cmd = commands.get(words[0].toLowerCase());
        if (cmd == null) {
            print("[command] " + line);
            return false;
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        try {
            if (!plugin.onCommand(sender, cmd, words[0], args)) {
                print("[usage] " + cmd.getUsage().replace("<command>", words[0]));
            }
        } catch (RuntimeException e) {
            print("[error] An internal error occurred while attempting to perform this command: " + e);
        }
        return true;
    }

    /** One tick: due tasks, then mobs, then effects wearing off. */
    public void tick() {
        scheduler.tick();
        for (World w : getWorlds()) {
            w.tickMobs();
        }
        for (Player p : players) {
            p.tickEffects();
        }
        for (World w : getWorlds()) {
            for (Entity e : w.entities()) {
                if (e instanceof LivingEntity) ((LivingEntity) e).tickEffects();
            }
        }
    }
}
