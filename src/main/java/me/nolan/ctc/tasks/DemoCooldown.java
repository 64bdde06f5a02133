/*
 * Cooldown for a demolitionist throwable: for an egg it removes one egg at construction, and at
 * the run where seconds reaches 0 it gives back a named Egg Grenade, or otherwise a stone pressure
 * plate named Mine, then cancels. With seconds 5 the item returns on the sixth run.
 */
package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Demolitionist;
import me.nolan.ctc.utils.KitUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class DemoCooldown extends BukkitRunnable {
	private Demolitionist d;
	private Main main;
	private int seconds;
	private boolean egg;

	public DemoCooldown(Demolitionist d, Main main, int seconds, boolean egg) {
		this.d = d;
		this.main = main;
		this.seconds = seconds;
		this.egg = egg;

		if (egg) {
			d.getP().getInventory().removeItem(new ItemStack(Material.EGG, 1));
		}
	}

	@Override
	public void run() {
		// If the player is no longer a demolitionist, the task ends without returning anything.
		if (!main.getKitManager().demosHas(d.getP())) {
			cancel();
			return;
		}

		if (seconds == 0) {
			if (main.getKitManager().demosHas(d.getP())) {
				if (egg) {
					d.getP().getInventory()
							.addItem(KitUtils.createItem(Material.EGG, ChatColor.RED + "Egg Grenade", 1));
				} else {
					d.getP().getInventory()
							.addItem(KitUtils.createItem(Material.STONE_PRESSURE_PLATE, ChatColor.DARK_GRAY + "Mine", 1));
				}
			}
			cancel();
		}
		seconds--;
	}
}
