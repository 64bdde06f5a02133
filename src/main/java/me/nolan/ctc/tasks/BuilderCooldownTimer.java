/*
 * Cooldown for one builder construction: the constructor clears the flag for the given build code
 * and takes 10 of the builder's wool from the player, then each run counts seconds down until the
 * run at 0 restores the flag, plays a pickup sound and cancels. isRunning turns false at that
 * point.
 */
package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Builder;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class BuilderCooldownTimer extends BukkitRunnable {

	public boolean isRunning = true; // This is for the clock.
	public int seconds = 0; // 0 by default
	public int build; // 1- bridge, 2-stairs, 3-tunnel, 4-tower.
	public Builder builder;
	public Main main;

	public BuilderCooldownTimer(Main main, Builder b, int seconds, int build) {
		this.main = main;
		this.seconds = seconds;
		this.build = build;
		this.builder = b;

		// Codes outside 1 to 4 change no flag here or at the end.
		if (build == 1) {
			builder.setCanBuildBridge(false);
		} else if (build == 2) {
			builder.setCanBuildStair(false);
		} else if (build == 3) {
			builder.setCanBuildTunnel(false);
		} else if (build == 4) {
			builder.setCanBuildTower(false);
		}

		Bukkit.broadcastMessage(builder.woolType.toString() + "Swag");
		b.getP().getInventory().removeItem(new ItemStack(builder.woolType, 10));
		b.getP().updateInventory();

	}

	@Override
	public void run() {
		if (!main.getKitManager().buildersHas(builder.getP())) {
			// cancel() only prevents later runs, so the countdown below still executes in this
			// run.
			cancel();
		}

		if (seconds == 0) {
			if (build == 1) {
				builder.setCanBuildBridge(true);
			} else if (build == 2) {
				builder.setCanBuildStair(true);
			} else if (build == 3) {
				builder.setCanBuildTunnel(true);
			} else if (build == 4) {
				builder.setCanBuildTower(true);
			}
			builder.getP().getLocation().getWorld().playSound(builder.getP().getLocation(),
					Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 10, 1);
			cancel();
			isRunning = false;
		}

		seconds--;
	}

	public boolean isRunning() {
		return isRunning;
	}
}
