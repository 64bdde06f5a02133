/*
 * Scheduled task whose constructor and run() do nothing at all.
 */
package me.nolan.ctc.tasks;

import org.bukkit.scheduler.BukkitRunnable;

public class EngineerCyclone extends BukkitRunnable {

	public EngineerCyclone() {

	}

	@Override
	public void run() {

	}

}
