/*
 * Puts back the blocks recorded in the map, each location keyed to its earlier material, once
 * seconds counts down from 8 to 0 on the ninth run, then cancels. Each run also broadcasts the
 * current count to all players.
 */
package me.nolan.ctc.tasks;

import java.util.HashMap;

import me.nolan.ctc.Main;
import me.nolan.ctc.utils.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.scheduler.BukkitRunnable;

public class ArcherIceSphere extends BukkitRunnable {

	private Main main;
	private int seconds = 8;
	private HashMap<Location, Material> blocks;

	public ArcherIceSphere(HashMap<Location, Material> blocks, Main main) {
		this.main = main;
		this.blocks = blocks;

	}

	@Override
	public void run() {
		Utils.broadcastMessage("archer " + seconds);
		if (seconds == 0) {
			for (Location loc : blocks.keySet()) {
				loc.getWorld().getBlockAt(loc).setType(blocks.get(loc));
			}
			cancel();
		}
		seconds--;
	}
}
