/*
 * Drives the plug-in through Game, a simulated server fed console lines, and checks the text it
 * prints along with the world, inventory and potion state it leaves behind. Each test builds its
 * own Game, either bare with joined players or through Game.started, where Alice is blue and Bob
 * red. Time moves only through tick lines, so cooldowns and scheduled tasks are checked by ticking
 * up to one tick short of their end and then one more. assertShows and times match printed text,
 * and BEACONS is a shared opening for the teleporter tests.
 */
package me.nolan.ctc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.nolan.ctc.kits.Archer;
import me.nolan.ctc.kits.ArrowType;
import me.nolan.ctc.kits.Builder;
import me.nolan.ctc.kits.Demolitionist;
import me.nolan.ctc.kits.Engineer;
import me.nolan.ctc.kits.Grandma;
import me.nolan.ctc.kits.Snowballer;
import me.nolan.ctc.kits.Spy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** Jobs 5-13: the kit selector, the kit commands and each kit's tools. */
class KitsTest {
    /**
     * Each part only has to appear somewhere in the output, in any order, and a failure message
     * quotes the whole output.
     */
    static void assertShows(String shown, String... parts) {
        for (String part : parts) assertTrue(shown.contains(part), part + " in " + shown);
    }

    /**
     * A limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
     * matches even at the end of the text, and quote makes regex characters literal: "xabab" split
     * on "ab" gives "x", "", "", so 2.
     */
    static int times(String part, String out) { return out.split(java.util.regex.Pattern.quote(part), -1).length - 1; }

    /**
     * Slot 16 is the Grandma icon, as the pairing in eachIconGivesItsKit shows. The wool is
     * checked only after five ticks, and Alice, who has no started game, gets blue.
     */
    @Test
    void selectorClickEquipsTheKitThenTeamWool() {
        Game g = new Game("join Alice op");
        assertEquals("[open Alice] §lKit Selector\n", g.run("Alice /ctc kit"));
        assertShows(g.run("click Alice 16", "tick 5", "show Alice"), "slot 0 STICK x1 \"§6Cane\"", "slot 1 COOKIE x3 \"§dHealing Cookie\"",
                "slot 2 BLUE_WOOL x64", "slot 3 BLUE_WOOL x64", "helmet LEATHER_HELMET", "leggings IRON_LEGGINGS", "boots GOLDEN_BOOTS",
                "effect SPEED 0", "effect JUMP 1");
    }

    @Test
    void eachIconGivesItsKit() {
        // The icons sit at 10, 12, 14, 16 in one chest row and 19, 21, 23 in the next. slots[i]
        // pairs with kits[i], and each pair gets a fresh player, P0 to P6.
        int[] slots = {10, 12, 14, 16, 19, 21, 23};
        Class<?>[] kits = {Snowballer.class, Demolitionist.class, Builder.class, Grandma.class, Spy.class, Archer.class, Engineer.class};
        Game g = new Game();
        for (int i = 0; i < slots.length; i++) {
            g.run("join P" + i + " op", "P" + i + " /ctc kit", "click P" + i + " " + slots[i]);
            assertEquals(kits[i], g.main.getKitManager().getKit(g.player("P" + i)).getClass());
        }
    }

    /**
     * Outside a game, closing the menu leaves no kit. In a started game a kitless close gives
     * Grandma, and Bob's click on slot 19 picks Spy.
     */
    @Test
    void closingTheSelectorKitlessGivesGrandmaOnlyMidGame() {
        Game g = new Game("join Alice op", "Alice /ctc kit", "close Alice");
        assertNull(g.main.getKitManager().getKit(g.player("Alice")));
        g = Game.started("close Alice", "click Bob 19");
        assertEquals(Grandma.class, g.main.getKitManager().getKit(g.player("Alice")).getClass());
        assertEquals(Spy.class, g.main.getKitManager().getKit(g.player("Bob")).getClass());
    }

    @Test
    void demoKitsViewIsFilledWithTheIcons() {
        assertShows(new Game("join Alice op").run("open Alice Demo Kits", "show Alice"), "view Demo Kits",
                "view slot 10 SNOWBALL x1 \"§1Snowballer\"", "view slot 23 DISPENSER x1 \"§eEngineer\"");
    }

    @Test
    void kitCommandsEquipTheirKit() {
        // commands[i], kits[i] and first[i] line up, so each command must give its kit and put
        // that item in slot 0.
        String[] commands = {"builder", "snowballer", "grandma", "demolitionist", "spy"};
        Class<?>[] kits = {Builder.class, Snowballer.class, Grandma.class, Demolitionist.class, Spy.class};
        Material[] first = {Material.DIAMOND_SHOVEL, Material.WOODEN_SWORD, Material.STICK, Material.STONE_SHOVEL, Material.IRON_HOE};
        Game g = new Game();
        for (int i = 0; i < commands.length; i++) {
            g.run("join P" + i + " op", "P" + i + " /ctc " + commands[i]);
            assertEquals(kits[i], g.main.getKitManager().getKit(g.player("P" + i)).getClass());
            assertEquals(first[i], g.player("P" + i).getInventory().getItem(0).getType());
        }
        // After P0 quits and rejoins, it must still have the Builder kit.
        g.run("quit P0", "join P0 op");
        assertEquals(Builder.class, g.main.getKitManager().getKit(g.player("P0")).getClass());
    }

    @Test
    void builderBuildsEachStructureForTenWool() {
        Game g = new Game("join Alice op", "Alice /ctc builder", "tick 5");
        // 25, 75 and 112 fit the build tasks: BuildStair sets 5 steps 5 wide, BuildBridge sets 25
        // slices 3 wide, and BuildTower sets 16 ring blocks 7 high. Yaw 0 faces south, so every
        // structure runs toward +z inside the scanned box, z -5 to 30.
        String[] built = {"LIGHT_BLUE_WOOL=25}", "LIGHT_BLUE_WOOL=75}", "GLASS=96}", "LIGHT_BLUE_WOOL=112}"};
        for (int i = 0; i < 4; i++) {
            g.run("tp Alice NetherIce " + (i * 100 + 0.5) + " 64 0.5 0 0", "hold Alice 0", "use Alice");
            assertTrue(g.run("click Alice " + i).contains("[broadcast] BLUE_WOOLSwag"));
            // The tower gets 721 ticks for its 73 runs, and each other structure gets 121.
            String out = g.run(i == 3 ? "tick 721" : "tick 121", "blocks NetherIce " + (i * 100 - 5) + " 60 -5 " + (i * 100 + 5) + " 72 30");
            assertTrue(out.contains(built[i]), out);
        }
        // Four builds at 10 wool each take 40 off the 384 blue wool she started with.
        assertEquals(384 - 40, g.count("Alice", Material.BLUE_WOOL));
    }

    @Test
    void buildCooldownRefusesUntilItEnds() {
        Game g = new Game("join Alice op", "Alice /ctc builder", "use Alice", "click Alice 0", "use Alice");
        String wait = "[Alice] §6[CTC] §7Please wait! You're still on cooldown.\n";
        assertTrue(g.run("click Alice 0").contains(wait));
        // The build tasks start BuilderCooldownTimer with 30 and a period of 20 ticks, which is
        // 600 ticks. At tick 600 the menu still refuses, and one tick later it builds.
        assertTrue(g.run("tick 600", "use Alice", "click Alice 0").contains(wait));
        assertFalse(g.run("tick", "use Alice", "click Alice 0").contains(wait));
    }

    @Test
    void buildMenuNeedsABuilderWith32Wool() {
        Game g = new Game("join Alice op", "join Bob op", "Alice /ctc builder");
        // Bob holds Alice's menu tool without the Builder kit, so the kit check refuses him before
        // the wool is counted.
        g.player("Bob").getInventory().setItem(0, g.player("Alice").getInventory().getItem(0));
        assertEquals("[Bob] §6[CTC] §7You can't use the build menu unless you're a builder (/ctc builder)\n", g.run("use Bob"));
        for (int slot = 3; slot <= 6; slot++) {
            g.run("hold Alice " + slot);
            for (int n = slot == 6 ? 33 : 64; n > 0; n--) g.run("drop Alice");
        }
        g.run("hold Alice 0", "use Alice");
        assertTrue(g.run("click Alice 0").startsWith("[Alice] §6[CTC] §7You don't have enough wool to build!\n"));
        // Picking up a single wool turns the refusal into a build, so the drops left her exactly
        // one short of the limit.
        g.run("pickup Alice BLUE_WOOL", "use Alice");
        assertTrue(g.run("click Alice 0").contains("Swag"));
    }

    @Test
    void rocketJumpLaunchesThenRefusesForTenSecondsKeepingTheHoe() {
        Game g = new Game("join Alice op", "Alice /ctc snowballer", "hold Alice 1");
        // Ten seconds is 200 ticks: a use is still refused at tick 200 and works at 201. The hoe
        // stays in the inventory throughout.
        assertTrue(g.run("use Alice", "show Alice").contains("velocity 0 0 2.5"));
        String wait = "[Alice] §6[CTC] §7Please wait for your cooldown to finish!\n";
        assertEquals(wait, g.run("use Alice"));
        assertEquals(1, g.count("Alice", Material.WOODEN_HOE));
        assertEquals(wait, g.run("tick 200", "use Alice"));
        assertEquals("", g.run("tick", "use Alice"));
    }

    @Test
    void snowballFromTheLauncherPushesAndHurts() {
        Game g = new Game("join Alice op", "join Bob op", "Alice /ctc snowballer");
        assertTrue(g.run("use Alice").startsWith("[spawn Snowball "));
        g.run("land Alice Bob");
        // The hit takes Bob from 20 to 19.25, which is 0.75 damage, and sets a push of 0.33 along
        // z.
        assertEquals(19.25, g.player("Bob").getHealth());
        assertEquals("0 0 0.33", g.player("Bob").getVelocity().toString());
    }

    @Test
    void cookieHealsHerselfBySixThenAnotherByEightAfterTheCooldown() {
        // Both start at 10 health. Her own use adds 6 to make 16 and costs one of three cookies.
        // The second use and the first useon fall inside the 400-tick cooldown, and at tick 401
        // Bob gains 8, from 10 to 18.
        Game g = new Game("join Alice op", "join Bob op", "Alice /ctc grandma", "hold Alice 1", "damage Alice 10", "damage Bob 10");
        g.run("use Alice");
        assertEquals(16, g.player("Alice").getHealth());
        assertEquals(2, g.count("Alice", Material.COOKIE));
        g.run("use Alice", "useon Alice Bob", "tick 400", "useon Alice Bob");
        assertEquals(16, g.player("Alice").getHealth());
        assertEquals(10, g.player("Bob").getHealth());
        g.run("tick", "useon Alice Bob");
        assertEquals(18, g.player("Bob").getHealth());
        assertEquals(1, g.count("Alice", Material.COOKIE));
    }

    @Test
    void healingStopsAtTwenty() {
        Game g = new Game("join Alice op", "join Bob op", "Alice /ctc grandma", "hold Alice 1", "damage Alice 5", "damage Bob 7");
        // Alice's 15 + 6 and Bob's 13 + 8 would each be 21, and both stop at 20.
        g.run("use Alice", "tick 401", "useon Alice Bob");
        assertEquals(20, g.player("Alice").getHealth());
        assertEquals(20, g.player("Bob").getHealth());
    }

    @Test
    void bowCyclesAndEachShotRegistersCoolsDownAndMovesOn() {
        Game g = new Game("join Alice op", "Alice /ctc kit", "click Alice 21");
        // The cycle of six starts at ice, so the bow the kit gives is flame, the type before it. A
        // seventh swing comes back to ice.
        assertEquals("[title Alice] §bIce Bow | \n[title Alice] §dTeleport Bow | \n[title Alice] §8Gravity Bow | \n"
                + "[title Alice] §fCyclone Bow | \n[title Alice] §eLightning Bow | \n[title Alice] §cFlame Bow | \n",
                g.run("swing Alice", "swing Alice", "swing Alice", "swing Alice", "swing Alice", "swing Alice"));
        Archer a = g.main.getKitManager().getArcher(g.player("Alice"));
        g.run("swing Alice", "shoot Alice");
        assertTrue(a.getArrows().containsValue(ArrowType.ICE));
        assertFalse(a.isCanIce());
        assertEquals(ArrowType.TELEPORT, a.bowType);
        // Five swings from teleport land on ice again, and the shot is cancelled while the ice
        // cooldown runs. It ends within 801 ticks.
        String out = g.run("swing Alice", "swing Alice", "swing Alice", "swing Alice", "swing Alice", "shoot Alice");
        assertTrue(out.contains("[Alice] §6[CTC] §7You're on cooldown for the ice bow!\n"), out);
        assertTrue(out.contains("[cancelled] EntityShootBowEvent\n"));
        g.run("tick 801");
        assertTrue(a.isCanIce());
    }

    @Test
    void arrowHits() {
        // The bow moves on after each shot, so these shots run flame, ice, teleport, gravity,
        // cyclone and lightning.
        Game g = new Game("join Alice op", "join Bob op", "Alice /ctc kit", "click Alice 21", "tp Alice NetherIce 0.5 64 0.5",
                "tp Bob NetherIce 1.5 64 0.5", "shoot Alice", "land Alice NetherIce 5 63 5");
        assertEquals(Material.FIRE, g.block(5, 64, 5));
        g.run("swing Alice", "shoot Alice", "land Alice NetherIce 20 63 20");
        // Ice is placed four blocks from the hit, at x 24, while the hit block itself becomes air.
        // The final 160 ticks take that ice away again.
        assertEquals(Material.BLUE_ICE, g.block(24, 63, 20));
        assertEquals(Material.AIR, g.block(20, 63, 20));
        // The teleport arrow swaps the two players' positions.
        assertTrue(g.run("shoot Alice", "land Alice Bob").endsWith("[teleport Alice] NetherIce 1.5 64 0.5\n[teleport Bob] NetherIce 0.5 64 0.5\n"));
        g.run("setblock NetherIce 41 63 40 STONE", "setblock NetherIce 40 63 41 OBSIDIAN", "tp Bob NetherIce 40.5 64 40.5");
        assertTrue(g.run("shoot Alice", "land Alice NetherIce 40 63 40").contains("[spawn FallingBlock "));
        // The gravity arrow lifts the stone as a falling block, leaves the obsidian in place, and
        // gives Bob levitation and slow falling.
        assertEquals(Material.AIR, g.block(41, 63, 40));
        assertEquals(Material.OBSIDIAN, g.block(40, 63, 41));
        Player bob = g.player("Bob");
        assertTrue(bob.hasPotionEffect(PotionEffectType.LEVITATION) && bob.hasPotionEffect(PotionEffectType.SLOW_FALLING));
        g.run("tp Bob NetherIce 2.5 64 0.5", "shoot Alice", "tick");
        assertTrue(bob.getVelocity().length() > 0);
        assertTrue(g.run("shoot Alice", "land Alice NetherIce 60 63 60").contains("[lightning] NetherIce 60 63 60\n"));
        g.run("tick 160");
        assertEquals(Material.AIR, g.block(24, 63, 20));
    }

    @Test
    void engineerKitAndBazookaJuicer() {
        Game g = new Game("join Alice op", "Alice /ctc kit", "click Alice 23", "hold Alice 4");
        assertShows(g.run("show Alice"), "slot 0 CROSSBOW", "slot 1 DISPENSER", "slot 2 BEACON x2", "slot 3 BLUE_SHULKER_BOX",
                "slot 4 SLIME_BALL x1 \"§lBazooka Juicer\"", "helmet GOLDEN_HELMET", "chestplate DIAMOND_CHESTPLATE");
        // One use drops six falling blocks, and the juicer stays on cooldown for 299 ticks and
        // works again at tick 300.
        assertEquals(6, times("[spawn FallingBlock ", g.run("use Alice")));
        assertEquals("", g.run("tick 299", "use Alice"));
        assertEquals(6, times("[spawn FallingBlock ", g.run("tick", "use Alice")));
    }

    /**
     * Alice takes Engineer and places both beacons, one at x -20 and one at x -30.
     */
    static final String[] BEACONS = {"click Alice 23", "hold Alice 2", "place Alice NetherIce -20 63 0 BEACON",
        "place Alice NetherIce -30 63 0 BEACON"};

    @Test
    void teleporterCarriesATeammateThenRests() {
        Game g = Game.started(BEACONS);
        // Standing on one end sends Alice to four blocks above the other beacon.
        assertEquals("[teleport Alice] NetherIce -30 67 0\n", g.run("tp Alice NetherIce -19.5 64 0.5"));
        // Straight after a trip, neither end moves anyone until 101 ticks have passed.
        assertEquals("", g.run("tp Alice NetherIce -19.5 64 0.5", "tp Bob NetherIce -29.5 64 0.5"));
        assertEquals("[teleport Alice] NetherIce -30 67 0\n", g.run("tick 101", "tp Alice NetherIce -19.5 64 0.5"));
        g.run("tick 101", "setblock NetherIce 40 63 0 BEACON", "tp Alice NetherIce 40.5 64 0.5");
        // The ends also work in the other direction, and they rest again after use.
        assertEquals("[teleport Alice] NetherIce -20 67 0\n", g.run("tp Alice NetherIce -29.5 64 0.5"));
        assertEquals("", g.run("tp Alice NetherIce -19.5 64 0.5"));
    }

    @Test
    void teleporterIsClearedByBreakExplosionOrDeath() {
        // Each way of ending the teleporter gets its own fresh game, and each must clear both
        // beacons and loc2.
        for (String end : new String[] {"break Bob NetherIce -20 63 0", "explode NetherIce -30 63 0", "die Alice"}) {
            Game g = Game.started(BEACONS);
            g.run(end);
            assertEquals(Material.AIR, g.block(-20, 63, 0), end);
            assertEquals(Material.AIR, g.block(-30, 63, 0), end);
            assertNull(g.main.getKitManager().getEngineer(g.player("Alice")).getLoc2(), end);
        }
    }

    @Test
    void enemyTrackerGlowsEnemiesAndHealsTeammatesUntilBroken() {
        // Bob takes Grandma, so he is the enemy, and one tick after the tracker is placed it is
        // already applying its effects.
        Game g = Game.started("click Alice 23", "click Bob 16", "hold Alice 3", "place Alice NetherIce -5 64 0 BLUE_SHULKER_BOX", "tick");
        Player alice = g.player("Alice"), bob = g.player("Bob");
        assertTrue(bob.hasPotionEffect(PotionEffectType.GLOWING));
        assertTrue(alice.hasPotionEffect(PotionEffectType.REGENERATION));
        assertFalse(alice.hasPotionEffect(PotionEffectType.GLOWING));
        assertTrue(g.run("break Bob NetherIce -5 64 0").contains("[Alice] §6[CTC] §7Your enemy tracker has been destroyed!\n"));
        // After the break, Bob's glow is gone within 100 ticks.
        g.run("tick 100");
        assertFalse(bob.hasPotionEffect(PotionEffectType.GLOWING));
    }

    @Test
    void blownUpTrackerIsHandedBack() {
        Game g = Game.started("click Alice 23", "hold Alice 3", "place Alice NetherIce -5 64 0 BLUE_SHULKER_BOX");
        assertEquals(0, g.count("Alice", Material.BLUE_SHULKER_BOX));
        // Unlike Bob's break above, an explosion hands the tracker back to its owner.
        g.run("explode NetherIce -5 64 0");
        assertEquals(1, g.count("Alice", Material.BLUE_SHULKER_BOX));
    }

    @Test
    void turretFiresAtTheNearestEnemy() {
        Game g = Game.started("click Alice 23", "click Bob 16", "hold Alice 1");
        // The dispenser block becomes air and a snowman stands in its place. Within two ticks it
        // fires a shot whose velocity points mostly along +x, toward Bob on the red side.
        String out = g.run("place Alice NetherIce -10 64 0 DISPENSER", "tick 2");
        assertEquals(Material.AIR, g.block(-10, 64, 0));
        assertTrue(out.contains("[spawn Snowman "));
        assertTrue(out.contains("] NetherIce -10.5 65.6 0.5 velocity 1.29 0.19 0\n"), out);
    }

    @Test
    void turretSparesTeammatesAndSpies() {
        // Bob is a spy here, and twenty ticks pass with no shot at him.
        Game g = Game.started("click Alice 23", "click Bob 19", "hold Alice 1", "place Alice NetherIce -10 64 0 DISPENSER");
        assertFalse(g.run("tick 20").contains("[spawn Snowball "));
    }

    @Test
    void eggGrenadeExplodesWhereItLandsAndComesBack() {
        Game g = new Game("join Alice op", "join Bob op", "Alice /ctc demolitionist", "hold Alice 1", "tp Bob NetherIce 3 64 4", "throw Alice");
        assertEquals(1, g.count("Alice", Material.EGG));
        // A block hit explodes at power 3 without fire, while a hit on Bob gives power 1.31 at his
        // position.
        assertEquals("[explosion] NetherIce 5 63 5 power 3.0 fire false\n", g.run("land Alice NetherIce 5 63 5"));
        // The thrown egg returns within 901 ticks.
        g.run("tick 901");
        assertEquals(2, g.count("Alice", Material.EGG));
        assertTrue(g.run("throw Alice", "land Alice Bob").contains("[explosion] NetherIce 3 64 4 power 1.31 fire false\n"));
    }

    @Test
    void mineComesBackAndBlowsUpWhenTrodden() {
        Game g = new Game("join Alice op", "Alice /ctc demolitionist", "hold Alice 3", "place Alice NetherIce 3 64 3 STONE_PRESSURE_PLATE");
        // Placing a mine uses one of three plates, and the plate returns within 1201 ticks. A step
        // on a placed mine explodes at power 4 with fire, cancels the interaction and leaves air
        // behind.
        assertEquals(2, g.count("Alice", Material.STONE_PRESSURE_PLATE));
        g.run("tick 1201");
        assertEquals(3, g.count("Alice", Material.STONE_PRESSURE_PLATE));
        assertEquals("[explosion] NetherIce 3 64 3 power 4.0 fire true\n[cancelled] PlayerInteractEvent\n", g.run("step Alice NetherIce 3 64 3"));
        assertEquals(Material.AIR, g.block(3, 64, 3));
    }

    @Test
    void sheepBombChasesTheEnemyExplodesAndTheLauncherReturns() {
        Game g = Game.started("click Alice 12", "hold Alice 2");
        assertTrue(g.run("use Alice", "tick").contains("[spawn Sheep "));
        assertEquals(0, g.count("Alice", Material.STONE_HOE));
        Sheep sheep = null;
        for (Entity e : Bukkit.getWorld("NetherIce").entities()) if (e instanceof Sheep) sheep = (Sheep) e;
        // FollowPlayer normalises the direction and scales it by the speed. A velocity of 1.75 0 0
        // therefore means a speed of 1.75 with the target straight along +x.
        assertEquals("1.75 0 0", sheep.getVelocity().toString());
        assertTrue(g.run("tick 96").contains("[explosion] NetherIce -10.5 64 0.5 power 4.0 fire false\n"));
        assertTrue(sheep.isDead());
        // The launcher comes back within 1800 ticks, and /ctc sheep then spawns a sheep as well.
        g.run("tick 1800");
        assertEquals(1, g.count("Alice", Material.STONE_HOE));
        assertTrue(g.run("Alice /ctc sheep").contains("[spawn Sheep "));
    }

    @Test
    void spyIsInvisibleUntilItHitsOrIsHurt() {
        Game g = new Game("join Alice op", "join Bob op", "Alice /ctc spy", "hold Alice 0");
        Player alice = g.player("Alice");
        assertTrue(alice.hasPotionEffect(PotionEffectType.INVISIBILITY));
        assertEquals("[null, null, null, null]", java.util.Arrays.toString(alice.getInventory().getArmorContents()));
        // A hit applies Poison at amplifier 0 for 100 ticks and removes invisibility, which is
        // still missing 59 ticks later.
        g.run("hit Alice Bob");
        assertEquals("POISON 0 100", g.player("Bob").getActivePotionEffects().iterator().next().toString());
        assertFalse(alice.hasPotionEffect(PotionEffectType.INVISIBILITY));
        g.run("tick 59");
        assertFalse(alice.hasPotionEffect(PotionEffectType.INVISIBILITY));
        // Taking damage keeps invisibility off, and within 40 ticks after that damage it returns.
        g.run("tick", "damage Alice 1");
        assertFalse(alice.hasPotionEffect(PotionEffectType.INVISIBILITY));
        g.run("tick 40");
        assertTrue(alice.hasPotionEffect(PotionEffectType.INVISIBILITY));
    }
}
