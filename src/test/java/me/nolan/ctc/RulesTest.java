/*
 * Checks the in-game rules through scripted Game runs: taking and losing the center with team
 * wool, the diamond-pickaxe crushers that come with it, the actions cancelled only while a game
 * runs, the respawn delay, region warps and the launch button, block drops and falling blocks, and
 * what explosions do to the center, teleporters and glass. Assertions read the tagged output of
 * run(...) and the state behind g.main, g.player, g.count and g.block.
 */
package me.nolan.ctc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

/** Jobs 14, 16, 18 and 19: the center, the rules of a game, the warps and the world. */
class RulesTest {
    /**
     * The broadcast expected from every way the center can be lost.
     */
    static final String RESET = "[broadcast] §7The center has been reset.\n";

    @Test
    void teamWoolOnTheCenterCapturesItAndBreakingResetsIt() {
        Game g = Game.started("click Alice 16", "click Bob 16", "tick 5", "hold Alice 2");
        assertTrue(g.run("place Alice NetherIce 0 64 0 BLUE_WOOL").contains("[broadcast] §9The center has been captured for blue by Alice!\n"));
        // A blue capture sets the center to -1; 0 is the neutral value that a reset brings back.
        assertEquals(-1, g.main.getCenter());
        // The capturer's crusher lands in slot 8, and the red player gets none.
        assertEquals(Material.DIAMOND_PICKAXE, g.player("Alice").getInventory().getItem(8).getType());
        assertEquals(0, g.count("Bob", Material.DIAMOND_PICKAXE));
        // Breaking the wool resets the center and takes Alice's crusher back.
        assertTrue(g.run("break Bob NetherIce 0 64 0").contains(RESET));
        assertEquals(0, g.main.getCenter());
        assertEquals(0, g.count("Alice", Material.DIAMOND_PICKAXE));
    }

    @Test
    void burningOrBlowingUpTheCenterResetsItToo() {
        // Three ways to destroy the wool: fire, an explosion, and an item Bob throws landing on
        // it. Each runs in a fresh Game so no state carries between them.
        String[][] ends = {{"burn NetherIce 0 64 0"}, {"explode NetherIce 0 64 0"}, {"throw Bob", "land Bob NetherIce 0 64 0"}};
        for (String[] end : ends) {
            Game g = Game.started("click Alice 16", "click Bob 12", "tick 5", "hold Alice 2", "hold Bob 1",
                    "place Alice NetherIce 0 64 0 BLUE_WOOL");
            assertTrue(g.run(end).contains(RESET), end[0]);
            assertEquals(0, g.count("Alice", Material.DIAMOND_PICKAXE), end[0]);
        }
    }

    @Test
    void crushersGoToTeammatesButNotSpiesAndWithKitsChosenWhileHolding() {
        // Carl is put on blue directly, without picking a kit first.
        Game g = Game.started("click Alice 19", "join Carl op", "tick 5", "hold Alice 1");
        g.main.getCTCTeam().addPlayerBlue(g.player("Carl"));
        g.run("place Alice NetherIce 0 64 0 BLUE_WOOL");
        // With kit 19, the capturer gets no crusher while teammate Carl does.
        assertEquals(0, g.count("Alice", Material.DIAMOND_PICKAXE));
        assertEquals(1, g.count("Carl", Material.DIAMOND_PICKAXE));
        // A kit chosen while blue still holds the center adds a second crusher for Carl; red Bob
        // still gets none.
        g.run("click Bob 16", "Carl /ctc kit", "click Carl 16");
        assertEquals(0, g.count("Bob", Material.DIAMOND_PICKAXE));
        assertEquals(2, g.count("Carl", Material.DIAMOND_PICKAXE));
    }

    @Test
    void crusherCommandGivesOneThatDealsNoDamage() {
        Game g = new Game("join Alice op", "join Bob op", "Alice /ctc crusher");
        assertEquals(Material.DIAMOND_PICKAXE, g.player("Alice").getInventory().getItem(0).getType());
        // A crusher hit is cancelled, so Bob keeps full health of 20.
        assertEquals("[cancelled] EntityDamageByEntityEvent\n", g.run("hit Alice Bob 5"));
        assertEquals(20, g.player("Bob").getHealth());
    }

    /**
     * Hunger, dropping, picking up, clicking inventory slot 0 and wearing armour; each must be
     * cancelled in a game and pass untouched outside one.
     */
    static final String[] FORBIDDEN = {"hunger Alice", "drop Alice", "pickup Alice STONE", "click Alice 0", "wear Alice"};

    @Test
    void duringAGameTheInventoryStaysAndDeathsDropNothing() {
        Game g = Game.started("click Alice 16");
        for (String line : FORBIDDEN) assertTrue(g.run(line).startsWith("[cancelled] "), line);
        // Deaths in a game drop nothing.
        assertEquals("[drops Alice] []\n", g.run("die Alice"));
    }

    @Test
    void outsideAGameNoneOfTheRulesHold() {
        // The grandma kit gives stone and cookies, so a death outside a game shows real drops.
        Game g = new Game("join Alice op", "Alice /ctc grandma");
        for (String line : FORBIDDEN) assertEquals("", g.run(line), line);
        assertTrue(g.run("die Alice").startsWith("[drops Alice] [STONE x1, COOKIE x3"));
        // Outside a game a respawn starts no timer, so 300 ticks print nothing.
        assertEquals("", g.run("respawn Alice", "tick 300"));
    }

    @Test
    void respawnSpectatesTwelveSecondsThenReturnsWithoutTheKit() {
        // 240 ticks is 12 seconds at 20 ticks a second, during which Alice stays a spectator.
        Game g = Game.started("click Alice 14", "die Alice", "respawn Alice", "tick 240");
        assertEquals(GameMode.SPECTATOR, g.player("Alice").getGameMode());
        // On the next tick she returns to the blue spawn at -10.5 with the kit selector, back in
        // survival and no longer a builder.
        assertEquals("[teleport Alice] NetherIce -10.5 64 0.5\n[open Alice] §lKit Selector\n", g.run("tick"));
        assertEquals(GameMode.SURVIVAL, g.player("Alice").getGameMode());
        assertFalse(g.main.getKitManager().buildersHas(g.player("Alice")));
    }

    @Test
    void warpsAndTheButton() {
        Game g = new Game("join Alice op");
        String out = g.run("tp Alice Brittle_Hollow 135 65 -515");
        // This warp picks one of four corners: x 111 or 161 with z -540 or -490.
        assertTrue(out.matches("\\[teleport Alice\\] Brittle_Hollow (111|161) 78 (-540|-490)\n"), out);
        assertEquals("[teleport Alice] Brittle_Hollow 118.5 67.5 10.5\n", g.run("tp Alice Brittle_Hollow 201 61 1"));
        assertEquals("[teleport Alice] NetherIce 0.5 98 265.5\n", g.run("tp Alice NetherIce 301 61 301"));
        // The same coordinates in other worlds trigger nothing, so the warps depend on the world.
        assertEquals("", g.run("tp Alice spawn 301 61 301", "tp Alice NetherIce 135 65 -515", "tp Alice spawn 201 61 1"));
        assertEquals("[teleport Alice] spawn 0.5 100 0.5\n", g.run("tp Alice spawn 3 50 3"));
        g.run("setblock NetherIce 0 65 0 POLISHED_BLACKSTONE_BUTTON", "tp Alice NetherIce 0.5 64 2.5 180 0", "use Alice NetherIce 0 65 0");
        // Pressing the blackstone button sets Alice's velocity to 0 0 5.
        assertEquals("0 0 5", g.player("Alice").getVelocity().toString());
    }

    @Test
    void brokenBlocksDropNothingAndFallingBlocksSettle() {
        Game g = new Game("join Alice op", "setblock NetherIce 5 64 5 STONE", "setblock NetherIce 6 63 6 STONE");
        assertEquals("", g.run("break Alice NetherIce 5 64 5"));
        assertEquals(Material.AIR, g.block(5, 64, 5));
        // The falling cobweb is announced and settles as a block at y 64 on the stone below.
        assertEquals("[broadcast] Falling\n", g.run("fall NetherIce 6 64 6 COBWEB"));
        assertEquals(Material.COBWEB, g.block(6, 64, 6));
    }

    @Test
    void anExplosionBesideThemResetsTheCenterClearsTheTeleporterHandsBackTheTrackerAndSparesGlass() {
        // Alice takes the center, places a beacon beside it and another far off at x -30, and a
        // shulker box beside it; glass and stone sit nearby and Bob throws an item.
        Game g = Game.started("click Alice 23", "click Bob 12", "tick 5", "place Alice NetherIce 0 64 0 BLUE_WOOL",
                "hold Alice 2", "place Alice NetherIce 2 64 0 BEACON", "place Alice NetherIce -30 63 0 BEACON", "hold Alice 3",
                "place Alice NetherIce 1 64 1 BLUE_SHULKER_BOX", "setblock NetherIce 1 64 -1 GLASS", "setblock NetherIce 1 63 0 STONE",
                "hold Bob 1", "throw Bob");
        // Landing at 1 63 0 resets the center, tells Alice her teleporter is gone, removes the far
        // beacon, returns the shulker box, spares the glass and destroys the stone.
        String out = g.run("land Bob NetherIce 1 63 0");
        KitsTest.assertShows(out, RESET, "[Alice] §6[CTC] §7Your teleporter has been destroyed!\n");
        assertEquals(Material.AIR, g.block(-30, 63, 0));
        assertEquals(1, g.count("Alice", Material.BLUE_SHULKER_BOX));
        assertEquals(Material.GLASS, g.block(1, 64, -1));
        assertEquals(Material.AIR, g.block(1, 63, 0));
    }

    @Test
    void glassSurvivesExplosionsOnlyDuringAGame() {
        Game g = new Game("setblock NetherIce 5 64 5 GLASS");
        // With no game running, the explosion destroys the glass.
        assertEquals("", g.run("explode NetherIce 5 64 5"));
        assertEquals(Material.AIR, g.block(5, 64, 5));
        g = Game.started("setblock NetherIce 5 64 5 GLASS", "click Bob 12", "hold Bob 1", "throw Bob");
        // During a game the block explosion is cancelled, and a thrown item landing on the glass
        // leaves it standing.
        assertEquals("[cancelled] BlockExplodeEvent\n", g.run("explode NetherIce 5 64 5"));
        assertEquals("", g.run("land Bob NetherIce 5 64 5"));
        assertEquals(Material.GLASS, g.block(5, 64, 5));
    }
}
