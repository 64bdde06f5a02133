/*
 * Each run builds a new Scroller from the same fixed message and keeps no reference to it.
 */
package me.nolan.ctc.tasks;

import me.nolan.ctc.utils.Scroller;

import org.bukkit.scheduler.BukkitRunnable;

public class ScrollerTimer extends BukkitRunnable {

	@Override
	public void run() {
		new Scroller("&aThis is an &2important &amessage!", 16, 5, '&');
	}
}
