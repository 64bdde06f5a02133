/*
 * Pre-game countdown: each qualifying run announces the remaining count, and at 0 it passes every
 * online player through restorePlayer and clearInventory, calls distributeTeam, marks the game
 * started and cancels.
 */
package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class GameLobby extends BukkitRunnable {

	private final Main main;
	private int counter;

	public GameLobby(Main main, int counter) {
		this.main = main;
		this.counter = counter;
	}

	@Override
	public void run() {

		// Starting from 30 this announces 30, 20, and each of 10 down to 0.
		if (counter % 10 == 0 || counter <= 10) {
			Utils.broadcastMessage("The game will begin in " + counter + " seconds.");
		}

		if (counter == 0) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				Utils.restorePlayer(p);
				Utils.clearInventory(p);
			}
			
			main.getCTCTeam().distributeTeam();
			main.setGameStart(true);
			
			cancel();

		}

		counter--;
	}
}
