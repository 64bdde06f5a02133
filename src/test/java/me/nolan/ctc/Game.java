package me.nolan.ctc;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import server.Console;

/** The server stand-in with the plug-in, started as its console starts it, fed console lines. */
class Game {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final File dir;
    final Console console;
    final Main main;

    Game(String... lines) {
        try {
            dir = Files.createTempDirectory("ctc").toFile();
            console = new Console(dir, new PrintStream(out, true, "UTF-8"), Game.class.getClassLoader());
            console.runFile(new File("stubs/setup.txt"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        main = (Main) console.plugin();
        if (lines.length > 0) run(lines);
    }

    /** "A game": Alice then Bob, spawns and center set in NetherIce, /ctc start and 201 ticks; Alice is blue, Bob red. */
    static Game started(String... lines) {
        Game g = new Game("join Alice op", "join Bob op", "tp Alice NetherIce 10.5 64 0.5", "Alice /ctc setRedSpawn",
                "tp Alice NetherIce -10.5 64 0.5", "Alice /ctc setBlueSpawn", "tp Alice NetherIce 0.5 64 0.5",
                "Alice /ctc setcenter", "Alice /ctc start", "tick 201");
        g.run(lines);
        return g;
    }

    /** Runs the lines and returns all that was printed since the last run. */
    String run(String... lines) {
        for (String line : lines) console.run(line);
        String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
        out.reset();
        return printed;
    }

    Player player(String name) { return Bukkit.getPlayer(name); }

    Material block(int x, int y, int z) { return Bukkit.getWorld("NetherIce").getBlockAt(x, y, z).getType(); }

    /** How many of the material the player holds. */
    int count(String name, Material m) {
        int n = 0;
        for (ItemStack i : player(name).getInventory().getContents()) if (i != null && i.getType() == m) n += i.getAmount();
        return n;
    }
}
