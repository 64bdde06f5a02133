package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Builder;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Builds a round wool wall 7 blocks across around the player, one layer per run from foot level
 * up, 7 layers in total (temp runs 0 to 6).
 */
public class BuildTower extends BukkitRunnable {

	private int temp = 0;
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
		// The ring is every block whose distance from the centre rounds to 3.
		for (int x = -3; x <= 3; x++) {
			for (int z = -3; z <= 3; z++) {
				if (Math.round(Math.sqrt(x * x + z * z)) == 3) {
					w.getBlockAt(loc.getBlockX() + x, loc.getBlockY() + temp, loc.getBlockZ() + z).setType(woolType);
				}
			}
		}

		if (temp == 6) {
			cancel();
		}

		temp++;
	}
}
