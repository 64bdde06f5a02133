/*
 * Respawn delay: the player goes into spectator mode at once, and on the 13th run, after respawn
 * counts 12 down to 0, they are sent to their team's spawn, dropped from five kit lists, shown the
 * kit menu and set back to survival.
 */
package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.KitManager;
import me.nolan.ctc.teams.CTCTeam;
import me.nolan.ctc.utils.KitUtils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerRespawnTimer extends BukkitRunnable {

	Main main;
	int respawn = 12;
	Player p;
	KitManager kitManager;

	public PlayerRespawnTimer(Main main, Player p) {
		this.main = main;
		p.setGameMode(GameMode.SPECTATOR);
		this.p = p;
		kitManager = main.getKitManager();
	}

	@Override
	public void run() {
		if (respawn == 0) {
			CTCTeam ctc = main.getCTCTeam();
			// Both checks run, so a player in both teams ends at the blue spawn and one in neither
			// is not moved.
			if (ctc.redHasPlayer(p)) {
				p.teleport(ctc.getRedSpawn());
			}

			if (ctc.blueHasPlayer(p)) {
				p.teleport(ctc.getBlueSpawn());
			}

			if (kitManager.buildersHas(p)) {
				kitManager.removeBuilder(kitManager.getBuilder(p));
			}
			if (kitManager.grandmasHas(p)) {
				kitManager.removeGrandma(kitManager.getGrandma(p));
			}
			if (kitManager.snowballersHas(p)) {
				kitManager.removeSnowballer(kitManager.getSnowballer(p));
			}
			if (kitManager.demosHas(p)) {
				kitManager.removeDemo(kitManager.getDemo(p));
			}
			if (kitManager.spiesHas(p)) {
				kitManager.removeSpy(kitManager.getSpy(p));
			}

			KitUtils.createKitMenu(p);

			p.setGameMode(GameMode.SURVIVAL);
			cancel();
		}

		respawn--;
	}
}
