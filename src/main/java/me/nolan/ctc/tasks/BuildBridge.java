package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Builder;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Builds a wool bridge 3 wide one block further along dir on each run, 25 slices in total (step
 * runs 0 to 24), at the level of the block under the player.
 */
public class BuildBridge extends BukkitRunnable {

	private int step = 0;
	private Location loc;
	private int dx;
	private int dz;
	private Material woolType;

	public BuildBridge(Main main, Location loc, BlockFace dir, Player p) {
		this.loc = loc;
		dx = dir.getModX();
		dz = dir.getModZ();
		woolType = main.getCTCTeam().redHasPlayer(p) ? Material.ORANGE_WOOL : Material.LIGHT_BLUE_WOOL;

		Builder b = main.getKitManager().getBuilder(p);
		// Starting the bridge also starts the bridge cooldown (build 1), which takes the wool cost.
		new BuilderCooldownTimer(main, b, 30, 1).runTaskTimer(main, 0, 20);
	}

	@Override
	public void run() {
		World w = loc.getWorld();
		int x = loc.getBlockX() + dx * (step + 1);
		int y = loc.getBlockY() - 1;
		int z = loc.getBlockZ() + dz * (step + 1);
		// The width runs across dir: along x when facing north or south, along z otherwise.
		for (int side = -1; side <= 1; side++) {
			w.getBlockAt(x + dz * side, y, z + dx * side).setType(woolType);
		}

		if (step == 24) {
			cancel();
		}

		step++;
	}
}
