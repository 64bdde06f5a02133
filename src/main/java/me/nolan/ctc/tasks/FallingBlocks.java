/*
 * Holds a falling block aloft by setting its velocity to 0.1 upward on every run, 61 runs in all
 * as ticks goes from 60 to 0.
 */
package me.nolan.ctc.tasks;

import org.bukkit.entity.FallingBlock;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class FallingBlocks extends BukkitRunnable {

	private FallingBlock fall;
	private int ticks = 60;

	public FallingBlocks(FallingBlock b) {
		this.fall = b;
	}

	public void run() {

		if (ticks == 0) {
			cancel();
		}

		fall.setVelocity(new Vector(0.0, 0.1, 0.0));
		ticks--;
	}
}
