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
 * Builds 5 wool steps along dir, one per run (step runs 0 to 4), each one block further and one
 * block higher than the last and 5 blocks wide.
 */
public class BuildStair extends BukkitRunnable {

	private int step = 0;
	private Location loc;
	private int dx;
	private int dz;
	private Material woolType;

	public BuildStair(Main main, Location loc, BlockFace dir, Player p) {
		this.loc = loc;
		dx = dir.getModX();
		dz = dir.getModZ();
		woolType = main.getCTCTeam().redHasPlayer(p) ? Material.ORANGE_WOOL : Material.LIGHT_BLUE_WOOL;

		Builder b = main.getKitManager().getBuilder(p);
		// Starting the stairs also starts the stairs cooldown (build 2), which takes the wool cost.
		new BuilderCooldownTimer(main, b, 30, 2).runTaskTimer(main, 0, 20);
	}

	@Override
	public void run() {
		World w = loc.getWorld();
		// The first step is at foot level, right in front of the player.
		int x = loc.getBlockX() + dx * (step + 1);
		int y = loc.getBlockY() + step;
		int z = loc.getBlockZ() + dz * (step + 1);
		// The width runs across dir: along x when facing north or south, along z otherwise.
		for (int side = -2; side <= 2; side++) {
			w.getBlockAt(x + dz * side, y, z + dx * side).setType(woolType);
		}

		if (step == 4) {
			cancel();
		}

		step++;
	}
}
