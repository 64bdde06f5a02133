/*
 * Cookie cooldown for a grandma: the constructor turns the ability off, and the run that sees
 * seconds at 0 turns it back on and cancels.
 */
package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Grandma;

import org.bukkit.scheduler.BukkitRunnable;

public class GrandmaCooldownTimer extends BukkitRunnable {
	private Main main;
	private Grandma g;

	public int seconds;

	public GrandmaCooldownTimer(Grandma g, Main main, int seconds) {
		this.main = main;
		this.g = g;
		this.seconds = seconds;

		g.setCanCookie(false);
	}

	@Override
	public void run() {

		if (seconds == 0) {
			g.setCanCookie(true);
			cancel();
		}

		seconds--;
	}
}
