/*
 * Aura around an engineer's placed tracker block: each run finds players within 25 blocks along X
 * and Z and 20 along Y of the block, giving the engineer's teammates regeneration and everyone
 * else glowing. The block is fixed at construction, and run never cancels the task.
 */
package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Engineer;
import me.nolan.ctc.teams.CTCTeam;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class EnemyTrackerTimer extends BukkitRunnable {
	Block shulker;
	Engineer engineer;
	CTCTeam ctc;

	public EnemyTrackerTimer(Main main, Engineer e) {
		this.shulker = e.getEnemyTracker().getWorld().getBlockAt(e.getEnemyTracker());
		this.engineer = e;
		ctc = main.getCTCTeam();
	}

	public void run() {

		for (Entity en : shulker.getWorld().getNearbyEntities(shulker.getLocation(), 25, 20, 25)) {

			if (en instanceof Player) {
				Player p = (Player) en;
				// Team names compare ignoring case; regeneration lasts 40 ticks at amplifier 0,
				// glowing 60 ticks at amplifier 1.
				if (ctc.getTeam(p).equalsIgnoreCase(engineer.getTeam().getName())) {
					p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 40, 0));
				} else {
					p.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 60, 1));
				}
			}
		}
	}
}
