package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Builder;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Builds a round wool tower 7 blocks across around the player: each run goes 5 degrees further round
 * the circle of radius 3 about the player's block and sets a wool column 7 high from foot level
 * there, 73 runs in all (step 0 to 72, 0 to 360 degrees).
 */
public class BuildTower extends BukkitRunnable {

	private int step = 0;
	private Location loc;
	private Material woolType;

	public BuildTower(Main main, Location loc, Player p) {
		this.loc = loc;
		woolType = main.getCTCTeam().redHasPlayer(p) ? Material.ORANGE_WOOL : Material.LIGHT_BLUE_WOOL;

		Builder b = main.getKitManager().getBuilder(p);
		// Starting the tower also starts the tower cooldown (build 4), which takes the wool cost.
		new BuilderCooldownTimer(main, b, 30, 4).runTaskTimer(main, 0, 20);
	}

	@Override
	public void run() {
		World w = loc.getWorld();
		double angle = Math.toRadians(step * 5);
		int x = (int) Math.round(3 * Math.cos(angle));
		int z = (int) Math.round(3 * Math.sin(angle));
		// The ring is every block whose distance from the centre rounds to 3; a point that rounds
		// to a block outside it sets nothing.
		if (Math.round(Math.sqrt(x * x + z * z)) == 3) {
			for (int y = 0; y < 7; y++) {
				w.getBlockAt(loc.getBlockX() + x, loc.getBlockY() + y, loc.getBlockZ() + z).setType(woolType);
			}
		}

		if (step == 72) {
			cancel();
		}

		step++;
	}
}
