/*
 * Scheduled task that grows a glass tunnel away from a builder in one compass direction, one slice
 * per run. The constructor lowers the start point to floor level, picks a wool colour by team and
 * starts a 30-second tunnel cooldown on the player's Builder, whose constructor also takes wool
 * from the inventory. run() then advances the shared loc one block and places the slice around it.
 */
package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Builder;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Builds a glass tunnel one block further along dir on each run, 16 slices in total (step runs 0
 * to 15).
 */
public class BuildTunnel extends BukkitRunnable {

	private final Main main;
	private int step = 0;
	private Location loc;
	private Player p;
	private BlockFace dir;
	private Material woolType;

	public BuildTunnel(Main main, Location loc, BlockFace dir, Player p) {
		this.main = main;
		this.loc = loc;
		this.p = p;
		this.dir = dir;
		woolType = main.getCTCTeam().redHasPlayer(p) ? Material.ORANGE_WOOL : Material.LIGHT_BLUE_WOOL;
		// getBlockY floors before subtracting, so a player at y 64.7 gives floor y 63; this
		// changes the Location object the caller passed in.
		loc.setY(loc.getBlockY() - 1);

		Builder b = main.getKitManager().getBuilder(p);
		// Build code 3 is the tunnel; delay 0 and period 20 ticks mean one count per second, so
		// the flag returns about 30 seconds later.
		new BuilderCooldownTimer(main, b, 30, 3).runTaskTimer(main, 0, 20);
	}

	@Override
	public void run() {
		// Each run moves loc itself one block further along dir, where the next slice goes.
		World w = loc.getWorld();
		// Each slice is a floor block at loc, two-high walls one block to each side at y+1 and
		// y+2, and a roof over the centre at y+3, leaving a 1-wide, 2-high passage; north and
		// south offset the walls in X, west and east in Z.
		if (dir == BlockFace.NORTH) {
			// Starting at z 10 facing north, the slices land at z 9 down to z -6 over the 16 runs.
			loc.setZ(loc.getBlockZ() - 1);

			w.getBlockAt(loc).setType(Material.GLASS);

			w.getBlockAt(loc.getBlockX() + 1, loc.getBlockY() + 1, loc.getBlockZ())
					.setType(Material.GLASS);
			w.getBlockAt(loc.getBlockX() - 1, loc.getBlockY() + 1, loc.getBlockZ())
					.setType(Material.GLASS);

			w.getBlockAt(loc.getBlockX() + 1, loc.getBlockY() + 2, loc.getBlockZ())
					.setType(Material.GLASS);
			w.getBlockAt(loc.getBlockX() - 1, loc.getBlockY() + 2, loc.getBlockZ())
					.setType(Material.GLASS);

			w.getBlockAt(loc.getBlockX(), loc.getBlockY() + 3, loc.getBlockZ()).setType(Material.GLASS);
		} else if (dir == BlockFace.SOUTH) {
			loc.setZ(loc.getBlockZ() + 1);

			w.getBlockAt(loc).setType(Material.GLASS);

			w.getBlockAt(loc.getBlockX() + 1, loc.getBlockY() + 1, loc.getBlockZ())
					.setType(Material.GLASS);
			w.getBlockAt(loc.getBlockX() - 1, loc.getBlockY() + 1, loc.getBlockZ())
					.setType(Material.GLASS);

			w.getBlockAt(loc.getBlockX() + 1, loc.getBlockY() + 2, loc.getBlockZ())
					.setType(Material.GLASS);
			w.getBlockAt(loc.getBlockX() - 1, loc.getBlockY() + 2, loc.getBlockZ())
					.setType(Material.GLASS);

			w.getBlockAt(loc.getBlockX(), loc.getBlockY() + 3, loc.getBlockZ()).setType(Material.GLASS);

		} else if (dir == BlockFace.WEST) {
			loc.setX(loc.getBlockX() - 1);

			w.getBlockAt(loc).setType(Material.GLASS);

			w.getBlockAt(loc.getBlockX(), loc.getBlockY() + 1, loc.getBlockZ() + 1)
					.setType(Material.GLASS);
			w.getBlockAt(loc.getBlockX(), loc.getBlockY() + 1, loc.getBlockZ() - 1)
					.setType(Material.GLASS);

			w.getBlockAt(loc.getBlockX(), loc.getBlockY() + 2, loc.getBlockZ() + 1)
					.setType(Material.GLASS);
			w.getBlockAt(loc.getBlockX(), loc.getBlockY() + 2, loc.getBlockZ() - 1)
					.setType(Material.GLASS);

			w.getBlockAt(loc.getBlockX(), loc.getBlockY() + 3, loc.getBlockZ()).setType(Material.GLASS);

		} else if (dir == BlockFace.EAST) {
			loc.setX(loc.getBlockX() + 1);

			w.getBlockAt(loc).setType(Material.GLASS);

			w.getBlockAt(loc.getBlockX(), loc.getBlockY() + 1, loc.getBlockZ() + 1)
					.setType(Material.GLASS);
			w.getBlockAt(loc.getBlockX(), loc.getBlockY() + 1, loc.getBlockZ() - 1)
					.setType(Material.GLASS);

			w.getBlockAt(loc.getBlockX(), loc.getBlockY() + 2, loc.getBlockZ() + 1)
					.setType(Material.GLASS);
			w.getBlockAt(loc.getBlockX(), loc.getBlockY() + 2, loc.getBlockZ() - 1)
					.setType(Material.GLASS);

			w.getBlockAt(loc.getBlockX(), loc.getBlockY() + 3, loc.getBlockZ()).setType(Material.GLASS);

		}

		// One block above the floor, inside the passage; any other BlockFace places no glass yet
		// still reaches the sound, effect and step count below.
		Location effectLoc = new Location(loc.getWorld(), loc.getX(), loc.getY() + 1, loc.getZ());
		// Pitch follows step, so the sound climbs as the tunnel grows.
		w.playSound(loc, Sound.BLOCK_GLASS_PLACE, 10, step);
		w.playEffect(effectLoc, Effect.SMOKE, step);

		if (step == 15) {
			cancel();
		}

		step++;
	}
}
