package me.nolan.ctc.tasks;

import me.nolan.ctc.kits.Engineer;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Teleport comes back on the run where seconds reaches 0, and this task then cancels itself.
 */
public class EngineerTeleportTimer extends BukkitRunnable {

	private int seconds;
	private Engineer e;

	public EngineerTeleportTimer(Engineer e, int seconds) {
		this.seconds = seconds;
		this.e = e;
		e.setCanPlayerTeleport(false);
	}

	public void run() {
		if (seconds == 0) {
			e.setCanPlayerTeleport(true);
			cancel();
		}

		seconds--;
	}

}
