package me.nolan.ctc.utils;

import java.util.ArrayList;
import java.util.List;

import me.nolan.ctc.kits.Engineer;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

/**
 * Shared helpers: the chat prefix, broadcasts, player resets, block shapes and the engineer
 * teleporter.
 */
public class Utils {

    public static String prefix = ChatColor.GOLD + "[CTC] " + ChatColor.GRAY;

    public static void broadcastMessage(String message) {
        Bukkit.broadcastMessage(message);
    }

    /**
     * Full health and food, no fire, no potion effects, survival mode.
     */
    public static void restorePlayer(Player p) {
        p.setHealth(p.getMaxHealth());
        p.setFoodLevel(20);
        p.setFireTicks(0);
        for (PotionEffect effect : p.getActivePotionEffects()) {
            p.removePotionEffect(effect.getType());
        }
        p.setGameMode(GameMode.SURVIVAL);
    }

    public static void clearInventory(Player p) {
        // clear() empties the armour slots too.
        p.getInventory().clear();
    }

    /**
     * Block locations within radius of loc's block. With hollow, only the one block thick outer
     * shell is kept.
     */
    public static List<Location> sphere(Location loc, int radius, boolean hollow) {
        List<Location> locations = new ArrayList<>();
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    int dist = x * x + y * y + z * z;
                    if (dist <= radius * radius && !(hollow && dist <= (radius - 1) * (radius - 1))) {
                        locations.add(new Location(loc.getWorld(), loc.getBlockX() + x, loc.getBlockY() + y, loc.getBlockZ() + z));
                    }
                }
            }
        }
        return locations;
    }

    /**
     * Every block in the cube reaching radius blocks out from loc's block on each axis.
     */
    public static List<Block> getNearbyBlocks(Location loc, int radius) {
        List<Block> blocks = new ArrayList<>();
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    blocks.add(loc.getWorld().getBlockAt(loc.getBlockX() + x, loc.getBlockY() + y, loc.getBlockZ() + z));
                }
            }
        }
        return blocks;
    }

    /**
     * Like getNearbyBlocks, but only the blocks of the solid ball of that radius.
     */
    public static List<Block> getNearbyBlocksInSphere(Location loc, int radius) {
        List<Block> blocks = new ArrayList<>();
        for (Location l : sphere(loc, radius, false)) {
            blocks.add(l.getBlock());
        }
        return blocks;
    }

    /**
     * The beacon itself is the pad players stand on, so nothing is built on it; the engineer is
     * only told which end was placed.
     */
    public static void buildTeleporter(Engineer e, Block beacon) {
        int end = beacon.getLocation().equals(e.getLoc1()) ? 1 : 2;
        e.getP().sendMessage(prefix + "Teleporter " + end + "/2 placed!");
    }

    public static void clearTeleporter(Block beacon) {
        beacon.setType(Material.AIR);
    }
}
