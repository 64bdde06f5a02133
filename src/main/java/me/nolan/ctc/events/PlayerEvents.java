/*
 * Enforces in-game player rules and map warps through Bukkit listeners registered by the
 * constructor. While Main's gameStart flag is set, hunger, drops and pickups are blocked, death
 * drops are cleared and respawns start a timer. An engineer's teleporter blocks are removed on
 * death whatever the flag. Each move is checked against WorldGuard regions in two named worlds,
 * and falling to height 50 or lower in the spawn world returns the player to its spawn point.
 */
package me.nolan.ctc.events;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import java.util.Random;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Engineer;
import me.nolan.ctc.tasks.PlayerRespawnTimer;
import me.nolan.ctc.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerEvents implements Listener {

    private Main main;

    public PlayerEvents(Main main) {
        this.main = main;
        main.getServer().getPluginManager().registerEvents(this, main);
    }

    @EventHandler
    public void foodChange(FoodLevelChangeEvent e) {
        // During a game hunger never changes: the level is pinned at the maximum of 20 and the
        // change is cancelled.
        if (!main.gameStart)
            return;
        e.setFoodLevel(20);
        e.setCancelled(true);
    }

    @EventHandler
    public void respawn(PlayerRespawnEvent e) {
        if (!main.gameStart)
            return;
        // Each respawn during a game starts its own timer, run at once and then every 20 ticks.
        new PlayerRespawnTimer(main, e.getPlayer()).runTaskTimer(main, 0, 20);
    }

    @EventHandler
    public void death(PlayerDeathEvent e) {
        if (main.gameStart) {
            e.getDrops().clear();
        }
        // Teleporter cleanup sits outside the gameStart check, so it also runs on deaths outside a
        // game.
        Player p = e.getEntity();
        if (main.getKitManager().engineersHas(p)) {
            Engineer engineer = main.getKitManager().getEngineer(p);
            if (engineer.getLoc1() != null) {
                Utils.clearTeleporter(engineer.getLoc1().getWorld().getBlockAt(engineer.getLoc1()));
            }
            if (engineer.getLoc2() != null) {
                Utils.clearTeleporter(engineer.getLoc2().getWorld().getBlockAt(engineer.getLoc2()));
            }
            // Both locations are reset even when already null, leaving the engineer with no placed
            // teleporter.
            engineer.setLoc1(null);
            engineer.setLoc2(null);
        }
    }

    @EventHandler
    public void dropItem(PlayerDropItemEvent e) {
        if (main.gameStart)
            e.setCancelled(true);
    }

    @EventHandler
    public void pickUp(EntityPickupItemEvent e) {
        if (main.gameStart)
            e.setCancelled(true);
    }

    /**
     * This runs on every move event, head turns included. The region checks use block coordinates
     * in the region's own world.
     */
    @EventHandler
    public void move(PlayerMoveEvent event) {
        Player p = event.getPlayer();
        // Block coordinates floor the exact position, so an x of -0.5 becomes -1.
        int x = p.getLocation().getBlockX();
        int y = p.getLocation().getBlockY();
        int z = p.getLocation().getBlockZ();

        // The container, adapted worlds and region managers are looked up again on every move
        // event.
        RegionContainer container = WorldGuard.getInstance().getPlatform().getRegionContainer();
        World brittleHollow = BukkitAdapter.adapt(Bukkit.getWorld("Brittle_Hollow"));
        World netherIce = BukkitAdapter.adapt(Bukkit.getWorld("NetherIce"));
        RegionManager brittleHollowRegions = container.get(brittleHollow);
        RegionManager netherIceRegions = container.get(netherIce);

        Random rand = new Random();
        // nextInt(4) gives 0 to 3, so next is 1 to 4 and exactly one teleport branch below fires.
        int next = rand.nextInt(4) + 1;

        org.bukkit.World brittleHollowWorld = Bukkit.getWorld("Brittle_Hollow");
        // Entering the black hole sends the player to one of four random exits
        if (p.getWorld().equals(brittleHollowWorld) && brittleHollowRegions.getRegion("blackhole").contains(x, y, z)) {
            // The exits are the corners of a 50 by 50 square around (136, -515), each yawed to
            // face its centre: at (111, -540) yaw -45 looks toward +X and +Z.
            Location loc1 = new Location(brittleHollowWorld, 111, 78, -540, -45, 0);
            Location loc2 = new Location(brittleHollowWorld, 161, 78, -540, 45, 0);
            Location loc3 = new Location(brittleHollowWorld, 161, 78, -490, 135, 0);
            Location loc4 = new Location(brittleHollowWorld, 111, 78, -490, -135, 0);
            if (next == 1)
                p.teleport(loc1);
            else if (next == 2)
                p.teleport(loc2);
            else if (next == 3)
                p.teleport(loc3);
            else if (next == 4)
                p.teleport(loc4);

            // Clearing the fall distance keeps a fall before entry from hurting the player on
            // arrival.
            p.setFallDistance(0);
        } else if (p.getWorld().equals(brittleHollowWorld) && brittleHollowRegions.getRegion("warp1").contains(x, y, z)) {
            p.teleport(new Location(brittleHollowWorld, 118.5, 67.5, 10.5, 0, 0));
        }

        if (p.getWorld().equals(Bukkit.getWorld("NetherIce")) && netherIceRegions.getRegion("warp3").contains(x, y, z)) {
            p.teleport(new Location(Bukkit.getWorld("NetherIce"), .5, 98, 265.5));
        }

        if (p.getWorld().getName().equalsIgnoreCase("spawn") && p.getLocation().getY() <= 50) {
            // Zeroing first means the drop below 50 deals no damage once the player lands at
            // spawn.
            p.setFallDistance(0);
            p.teleport(p.getWorld().getSpawnLocation());
        }

    }


}
