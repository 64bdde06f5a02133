/*
 * Handles the block and movement events that drive the capture-the-center game. Placing team wool
 * on the center sets main's center value to 1 for red or -1 for blue and hands out core crushers.
 * Breaking obsidian near ore wins while that value favours the breaker's team, and breaking,
 * burning or blowing up the center sets it back to 0. Engineer gadgets keep their state on each
 * Engineer: a beacon teleporter pair, an enemy tracker shulker box with its timer, and dispensers
 * that become snowman turrets. The constructor registers the listener itself.
 */
package me.nolan.ctc.events;

import me.nolan.ctc.Main;
import me.nolan.ctc.entity.SnowmanTurret;
import me.nolan.ctc.kits.Demolitionist;
import me.nolan.ctc.kits.Engineer;
import me.nolan.ctc.tasks.DemoCooldown;
import me.nolan.ctc.tasks.EnemyTrackerTimer;
import me.nolan.ctc.tasks.EngineerTeleportTimer;
import me.nolan.ctc.teams.CTCTeam;
import me.nolan.ctc.utils.KitUtils;
import me.nolan.ctc.utils.Utils;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_16_R3.EntityTypes;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitTask;

public class BlockEvents implements Listener {
    
    private Main main;
    private CTCTeam ctc;
    
    public BlockEvents(Main main) {
        this.main = main;
        this.ctc = main.getCTCTeam();
        main.getServer().getPluginManager().registerEvents(this, main);
    }
    
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerMoveEvent(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        // Checks the block directly under the player's feet, so this runs on every move but acts
        // only while the player stands on a beacon.
        if (player.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.BEACON) {
            Location loc = player.getLocation().getBlock().getRelative(BlockFace.DOWN).getLocation();
            for (Engineer e : main.getKitManager().getEngineers()) {
                // Only engineers on the mover's team are considered, matched case-insensitively by
                // team name.
                if (e.getTeam().getName().equalsIgnoreCase(ctc.getTeam(player))) {
                    if (e.isCanPlayerTeleport()) {
                        if (loc.equals(e.getLoc1()) && e.getLoc2() != null) {
                            // Clones before raising Y by 4, so the engineer's stored location
                            // stays unchanged and the player lands four blocks above the far
                            // beacon.
                            Location loc2 = e.getLoc2().clone();
                            loc2.setY(loc2.getY() + 4);
                            player.teleport(loc2);
                            player.playEffect(EntityEffect.TELEPORT_ENDER);
                            e.setCanPlayerTeleport(false);
                        }
                        if (loc.equals(e.getLoc2()) && e.getLoc1() != null) {
                            Location loc1 = e.getLoc1().clone();
                            loc1.setY(loc1.getY() + 4);
                            player.teleport(loc1);
                            player.playEffect(EntityEffect.TELEPORT_ENDER);
                            e.setCanPlayerTeleport(false);
                        }
                        // Only after a teleport: Bukkit runTaskTimer with delay 0 and period 20
                        // ticks, which is one run per second at the normal tick rate.
                        if (!e.isCanPlayerTeleport()) new EngineerTeleportTimer(e, 5).runTaskTimer(main, 0, 20);
                    }
                }
            }
        }
    }
    
    @EventHandler
    public void blockDestroy(BlockBreakEvent event) {
        // Drops are turned off for every broken block, before any check below and even when the
        // break is then cancelled.
        event.setDropItems(false);
        Block block = event.getBlock();
        Player p = event.getPlayer();
        
        if (ctc.getCenter().equals(block.getLocation())) {
            resetAll();
            Utils.broadcastMessage(ChatColor.GRAY + "The center has been reset.");
        }
        
        if (block.getType() == Material.OBSIDIAN) {
            // Red players cannot break obsidian near redstone ore. A blue player breaking it wins
            // only while the center is -1, the value blueTeamCenter sets. The lapis ore branch
            // mirrors this for red with center 1. Each matching ore block nearby repeats these
            // checks.
            for (Block nearbyBlock : Utils.getNearbyBlocks(block.getLocation(), 5)) {
                if (nearbyBlock.getType() == Material.REDSTONE_ORE) {
                    if (ctc.redHasPlayer(p)) {
                        event.setCancelled(true);
                    }
                    if (ctc.blueHasPlayer(p)) {
                        // Wins the game
                        if (main.getCenter() == -1) {
                            main.winGame(p);
                        }
                    }
                }
                if (nearbyBlock.getType() == Material.LAPIS_ORE) {
                    if (ctc.blueHasPlayer(p)) {
                        event.setCancelled(true);
                    }
                    if (ctc.redHasPlayer(p)) {
                        // Wins the game
                        if (main.getCenter() == 1) {
                            main.winGame(p);
                        }
                    }
                }
            }
        }
        if (block.getType() == Material.BEACON) {
            teleporterDestroyed(block);
        }
        // A broken shulker box at an engineer's tracker location cancels that tracker's timer and
        // clears the location, which lets the engineer place a new tracker.
        if (block.getType() == Material.RED_SHULKER_BOX || block.getType() == Material.BLUE_SHULKER_BOX) {
            for (Engineer e : main.getKitManager().getEngineers()) {
                Player p1 = e.getP();
                if (block.getLocation().equals(e.getEnemyTracker())) {
                    p1.sendMessage(Utils.prefix + "Your enemy tracker has been destroyed!");
                    e.getEnemyTrackerTimer().cancel();
                    e.setEnemyTracker(null);
                }
            }
        }
    }
    
    /**
     * A broken or blown-up beacon: losing either end clears both ends of its teleporter pair.
     */
    private void teleporterDestroyed(Block block) {
        for (Engineer e : main.getKitManager().getEngineers()) {
            Player p1 = e.getP();
            if (block.getLocation().equals(e.getLoc1()) || block.getLocation().equals(e.getLoc2())) {
                p1.sendMessage(Utils.prefix + "Your teleporter has been destroyed!");
                if (e.getLoc1() != null) {
                    Utils.clearTeleporter(e.getLoc1().getWorld().getBlockAt(e.getLoc1()));
                }
                if (e.getLoc2() != null) {
                    Utils.clearTeleporter(e.getLoc2().getWorld().getBlockAt(e.getLoc2()));
                }
                // Nulling both ends lets blockPlace record a fresh pair, starting again from loc1.
                e.setLoc1(null);
                e.setLoc2(null);
            }
        }
    }
    
    @EventHandler
    public void blockPlace(BlockPlaceEvent event) {
        final Player p = event.getPlayer();
        final Block block = event.getBlock();
        // Demolitionist
        
        if (block.getType() == Material.STONE_PRESSURE_PLATE && main.getKitManager().demosHas(p)) {
            Demolitionist d = main.getKitManager().getDemo(p);
            new DemoCooldown(d, main, 60, false).runTaskTimer(main, 0L, 20L);
        }
        
        // Center Capture
        
        if (block.getLocation().equals(ctc.getCenter())) {
            if (block.getType() == Material.RED_WOOL) {
                redTeamCenter(p.getName());
            }
            else if (block.getType() == Material.BLUE_WOOL) {
                blueTeamCenter(p.getName());
            }
        }
        if (main.getKitManager().engineersHas(p)) {
            Engineer e = main.getKitManager().getEngineer(p);
            if (event.getBlock().getType() == Material.BEACON) {
                // The first beacon fills loc1 and the second fills loc2. While both are set,
                // further beacons are placed but not recorded.
                if (e.getLoc1() == null) {
                    e.setLoc1(event.getBlock().getLocation());
                    Utils.buildTeleporter(e, event.getBlock());
                }
                else if (e.getLoc2() == null) {
                    e.setLoc2(event.getBlock().getLocation());
                    Utils.buildTeleporter(e, event.getBlock());
                }
                
            }
            if (block.getType() == Material.RED_SHULKER_BOX || block.getType() == Material.BLUE_SHULKER_BOX) {
                // An engineer can have only one tracker at a time. Its task is stored so the break
                // and explode handlers can cancel it.
                if (e.getEnemyTracker() == null) {
                    e.setEnemyTracker(event.getBlock().getLocation());
                    BukkitTask enemyTrack = new EnemyTrackerTimer(main, e).runTaskTimer(main, 0L, 20L);
                    e.setEnemyTrackerTimer(enemyTrack);
                }
            }
            if (event.getBlock().getType() == Material.DISPENSER) {
                // The turret spawns at the player's location, not the dispenser's, and the
                // dispenser block is then turned to air. Any team name other than red gets a blue
                // turret.
                if (e.getTeam().getName().equalsIgnoreCase("red")) {
                    CraftWorld w = (CraftWorld) p.getLocation().getWorld();
                    new SnowmanTurret(EntityTypes.SNOW_GOLEM, w.getHandle(), p.getLocation(), true, main);
                }
                else {
                    CraftWorld w = (CraftWorld) p.getLocation().getWorld();
                    new SnowmanTurret(EntityTypes.SNOW_GOLEM, w.getHandle(), p.getLocation(), false, main);
                }
                event.getBlock().setType(Material.AIR);
            }
        }
    }
    
    // Center Capture Methods
    
    private void blueTeamCenter(String name) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (ctc.blueHasPlayer(p)) {
                // The center is set inside the loop, so it changes only if at least one blue
                // player is online. Spies still set it but get no core crusher in slot 8.
                main.setCenter(-1);

                if (main.getKitManager().spiesHas(p)) continue;

                p.getInventory().setItem(8, KitUtils.getCoreCrusher());
            }
        }
        Utils.broadcastMessage(ChatColor.BLUE + "The center has been captured for blue by " + name + "!");
    }
    
    private void redTeamCenter(String name) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (ctc.redHasPlayer(p)) {
                // Works like the blue version with center 1: if no red player is online, the
                // center stays unchanged.
                main.setCenter(1);

                if (main.getKitManager().spiesHas(p)) continue;

                p.getInventory().setItem(8, KitUtils.getCoreCrusher());
            }
        }
        Utils.broadcastMessage(ChatColor.RED + "The center has been captured for red by " + name + "!");
    }
    
    // Removes core crushers from team players, Center = 0
    
    public void resetAll() {
        for (Player p : Bukkit.getOnlinePlayers()) {
            // Only team members lose core crushers. The center value of 0 then means no team holds
            // the center, so neither obsidian win check in blockDestroy can pass.
            if (ctc.redHasPlayer(p) || ctc.blueHasPlayer(p)) {
                p.getInventory().remove(KitUtils.getCoreCrusher());
                p.getInventory().remove(KitUtils.getCoreCrusher());
                p.getInventory().remove(KitUtils.getCoreCrusher());
            }
        }
        main.setCenter(0);
    }
    
    @EventHandler
    public void blockBurn(BlockBurnEvent event) {
        Block block = event.getBlock();
        // Burning the center block resets it the same way breaking it does.
        if (ctc.getCenter().equals(block.getLocation())) {
            resetAll();
            Utils.broadcastMessage(ChatColor.GRAY + "The center has been reset.");
        }
    }
    
    @EventHandler
    public void blockExplode(BlockExplodeEvent event) {
        // A yield of 0 means the destroyed blocks drop nothing.
        event.setYield(0F);
        // Glass resists explosions only after the game has started: one at glass is cancelled, and
        // glass in the way of another is kept.
        if(main.gameStart) {
            if (event.getBlock().getType() == Material.GLASS) {
                event.setCancelled(true);
                return;
            }
            event.blockList().removeIf(b -> b.getType() == Material.GLASS);
        }
        // The checks below run on each block that the explosion destroys.
        for (Block block : event.blockList()) {
            if (ctc.getCenter().equals(block.getLocation())) {
                resetAll();
                Utils.broadcastMessage(ChatColor.GRAY + "The center has been reset.");
            }
            if (block.getType() == Material.BEACON) {
                teleporterDestroyed(block);
            }
            // Unlike the break handler, losing a tracker here also calls addEnemyTracker on the
            // engineer.
            if (block.getType() == Material.RED_SHULKER_BOX || block.getType() == Material.BLUE_SHULKER_BOX) {
                for (Engineer e : main.getKitManager().getEngineers()) {
                    Player p1 = e.getP();
                    if (block.getLocation().equals(e.getEnemyTracker())) {
                        p1.sendMessage(Utils.prefix + "Your enemy tracker has been destroyed!");
                        e.getEnemyTrackerTimer().cancel();
                        e.setEnemyTracker(null);
                        e.addEnemyTracker();
                    }
                }
            }
        }
    }
    
    @EventHandler
    public void onBlockFall(EntityChangeBlockEvent event) {
        if (event.getEntityType() == EntityType.FALLING_BLOCK) {
            // Sends the text Falling to everyone each time a falling block changes a block.
            Utils.broadcastMessage("Falling");
            // Must check if the block fell on something other than air
            if (event.getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR) {
                Block b = event.getBlock().getLocation().getWorld().getBlockAt(event.getBlock().getLocation());
                // When the block below is anything but air, the block at the event's location is
                // set to the material the event changes it to.
                b.setType(event.getTo());
            }
        }
    }
    
}
