/*
 * Drives a scripted server through Game, whose run(...) executes text lines such as joins,
 * teleports, ticks and chat commands and returns what the server printed as tagged lines. The
 * tests here check the plug-in's start, its /ctc commands and each way a game ends. Each test
 * builds its own Game from setup lines, with Game.started(...) where a game must already be under
 * way and new Game(...) where none is, then compares exact output or reads state through g.main,
 * g.player, g.count and g.block.
 */
package me.nolan.ctc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

/** Jobs 1-4, 15, 17 and 20: the plug-in's start, its commands and the end of a game. */
class MainTest {
    /**
     * Only the opening of the usage text, matched with startsWith, so the rest of the subcommand
     * list can change without breaking these tests.
     */
    static final String USAGE = "[usage] /ctc <setRedSpawn|";

    @Test
    void enablesWithTeamsAndConfigThenDisables() throws Exception {
        Game g = new Game();
        // The first run(), even with no lines, must report exactly the enable log line.
        assertEquals("[log] CTC has been enabled!\n", g.run());
        Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
        assertNotNull(board.getTeam("red"));
        assertNotNull(board.getTeam("blue"));
        // The config written under the server folder must equal the bundled resource byte for
        // byte, so enabling saves the default config.
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml"))),
                new String(Files.readAllBytes(new File(g.dir, "plugins/CTC/config.yml").toPath())));
        assertEquals("[log] CTC has been disabled!\n", g.run("stop"));
    }

    @Test
    void consoleNoArgumentsAndNonOperatorsGetTheUsage() {
        // Alice is an operator and Carl is not, which is what separates the third case from the
        // second.
        Game g = new Game("join Alice op", "join Carl");
        assertTrue(g.run("console /ctc kit").startsWith(USAGE));
        assertTrue(g.run("Alice /ctc").startsWith(USAGE));
        assertTrue(g.run("Carl /ctc kit").startsWith("[Carl] Please contact Jordan for permissions\n" + USAGE));
    }

    @Test
    void spawnsAndCenterAreWrittenByWorldAndListed() {
        // The tp line gives world, x, y, z, yaw and pitch, so the saved spawns carry yaw 90.
        Game g = new Game("join Alice op", "tp Alice NetherIce 10.5 64 -3.25 90 10");
        assertEquals("[Alice] §6[CTC] §7§cRed spawn set!\n", g.run("Alice /ctc setRedSpawn"));
        assertEquals("[Alice] §6[CTC] §7§9Blue spawn set!\n", g.run("Alice /ctc setBlueSpawn"));
        assertEquals("[Alice] §6[CTC] §7§7Center set!\n", g.run("Alice /ctc setcenter"));
        FileConfiguration saved = FileConfiguration.load(new File(g.dir, "plugins/CTC/config.yml"));
        assertEquals(10.5, saved.getDouble("NetherIce.red.x"));
        assertEquals(90, saved.getDouble("NetherIce.blue.yaw"));
        // The center is saved as a block position: z -3.25 floors to -4, while the red spawn keeps
        // x 10.5.
        assertEquals(-4, saved.getDouble("NetherIce.center.z"));
        assertEquals("[broadcast] NetherIce\n", g.run("Alice /ctc yaml"));
    }

    @Test
    void startCountsDownThenRestoresDealsTeleportsAndOpensKits() {
        // Red spawn at x 10.5 and blue at -10.5. Alice picks up stone and Bob takes 5 damage so
        // the start can be seen to clear inventories and heal.
        Game g = new Game("join Alice op", "join Bob op", "tp Alice NetherIce 10.5 64 0.5", "Alice /ctc setRedSpawn",
                "tp Alice NetherIce -10.5 64 0.5", "Alice /ctc setBlueSpawn", "pickup Alice STONE", "damage Bob 5");
        // At 20 ticks a second, 200 ticks cover the countdown from 10 down to 1, and the game is
        // still not started.
        String out = g.run("Alice /ctc start", "tick 200");
        for (int i = 10; i > 0; i--) assertTrue(out.contains("[broadcast] The game will begin in " + i + " seconds.\n"));
        assertFalse(g.main.isGameStart());
        out = g.run("tick");
        assertTrue(out.startsWith("[broadcast] The game will begin in 0 seconds.\n"));
        // Each player is announced, teleported to their team's spawn and shown the kit selector,
        // in that order; Alice goes to blue, so she lands at -10.5.
        assertTrue(out.contains("[broadcast] Added blue: Alice\n[teleport Alice] NetherIce -10.5 64 0.5\n[open Alice] §lKit Selector\n"));
        assertTrue(out.contains("[broadcast] Added red: Bob\n[teleport Bob] NetherIce 10.5 64 0.5\n[open Bob] §lKit Selector\n"));
        assertTrue(g.main.isGameStart());
        assertEquals(0, g.count("Alice", Material.STONE));
        assertEquals(20, g.player("Bob").getHealth());
    }

    /**
     * Console commands run after every game end, in this order, to delete the arena world and
     * clone it back from its backup.
     */
    static final String REBUILD = "[command] mvdelete NetherIce\n[command] mvconfirm\n[command] mvclone NetherIce_Backup NetherIce\n";

    @Test
    void breakingTheOtherCoreWhileHoldingTheCenterWins() {
        // Redstone ore at x 20 marks the red core and the obsidian beside it is what gets broken;
        // the blue wool on 0 64 0 gives blue the center.
        Game g = Game.started("click Alice 14", "setblock NetherIce 20 64 0 REDSTONE_ORE", "setblock NetherIce 22 64 0 OBSIDIAN",
                "hold Alice 3", "place Alice NetherIce 0 64 0 BLUE_WOOL");
        String out = g.run("break Alice NetherIce 22 64 0");
        assertTrue(out.contains("[broadcast] §9The winner is the blue team! MVP: Alice\n"));
        assertTrue(out.contains("[teleport Alice] spawn 0.5 100 0.5\n"));
        assertTrue(out.contains("[teleport Bob] spawn 0.5 100 0.5\n"));
        assertTrue(out.contains(REBUILD));
        assertFalse(g.main.isGameStart());
        // Ending clears builders, team members and the center, and the silent 1000 ticks show that
        // no countdown or respawn task is left running.
        assertTrue(g.main.getKitManager().getBuilders().isEmpty());
        assertEquals(0, g.main.getCTCTeam().blueSize());
        assertEquals(0, g.main.getCenter());
        assertEquals("", g.run("tick 1000"));
    }

    @Test
    void coresKeepTheirOwnTeamOutAndNeedTheCenter() {
        Game g = Game.started("setblock NetherIce -20 64 0 LAPIS_ORE", "setblock NetherIce -22 64 0 OBSIDIAN",
                "setblock NetherIce 20 64 0 REDSTONE_ORE", "setblock NetherIce 22 64 0 OBSIDIAN");
        // Alice is blue, so breaking beside the lapis core is cancelled, while breaking beside the
        // red core removes the block without a win because blue holds no center.
        assertEquals("[cancelled] BlockBreakEvent\n", g.run("break Alice NetherIce -22 64 0"));
        assertEquals(Material.OBSIDIAN, g.block(-22, 64, 0));
        assertEquals("", g.run("break Alice NetherIce 22 64 0"));
        assertEquals(Material.AIR, g.block(22, 64, 0));
        assertTrue(g.main.isGameStart());
    }

    @Test
    void winCommandEndsTheGameForTheSender() {
        // Bob is red, so the win goes to red with Bob as MVP.
        String out = Game.started().run("Bob /ctc win");
        assertTrue(out.startsWith("[broadcast] §cThe winner is the red team! MVP: Bob\n"));
        assertTrue(out.endsWith(REBUILD));
    }

    @Test
    void leavingMidGameKillsAndEndsTheGameWithTheLeaver() {
        Game g = Game.started("click Alice 16", "click Bob 16");
        // A leaver mid-game dies with an empty drop list and their team wins with them as MVP;
        // afterwards the player is gone.
        String out = g.run("quit Bob");
        assertTrue(out.startsWith("[drops Bob] []\n[broadcast] §cThe winner is the red team! MVP: Bob\n"));
        assertNull(g.player("Bob"));
    }

    @Test
    void adminCommands() {
        Game g = new Game("join Alice op", "join Bob op", "tp Alice NetherIce 3 64 4");
        // The turret spawns at Alice's position with the red bold name.
        assertTrue(g.run("Alice /ctc snowman", "entities NetherIce").contains("[entity] Snowman 3 \"§c§lSnowman Turret\" NetherIce 3 64 4"));
        assertEquals("[packet to Bob] PacketPlayOutEntityMetadata entity 1 glowing true\n", g.run("Alice /ctc glow Bob"));
        // off clears the glowing of the sender, and deregister removes both teams from the main
        // scoreboard.
        g.run("Alice /ctc off");
        assertFalse(g.player("Alice").isGlowing());
        g.run("Alice /ctc deregister");
        assertNull(Bukkit.getScoreboardManager().getMainScoreboard().getTeam("red"));
        assertNull(Bukkit.getScoreboardManager().getMainScoreboard().getTeam("blue"));
    }
}
