/*
 * Swirl effect that follows a fired arrow: every run flings nearby entities other than the shooter
 * with a random velocity and shows cloud particles and a breathing sound at the arrow.
 */
package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.utils.Utils;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class ArcherCyclone extends BukkitRunnable {

	private Main main;
	private Arrow arrow;
	private Player shooter;
	private int ticks = 300;

	public ArcherCyclone(Arrow arrow, Main main, Player player) {
		this.arrow = arrow;
		this.main = main;
		this.shooter = player;

	}

	@Override
	public void run() {

		// Stops after 300 runs or once the arrow is dead; cancel() only blocks later runs, so this
		// run still pushes entities and plays its effects.
		if (ticks == 0) {
			cancel();
		}
		if (arrow.isDead()) {
			Utils.broadcastMessage("Cancelled at 0");
			cancel();
		}
		
		for (Entity e : arrow.getNearbyEntities(3, 3, 3)) {
			if (e instanceof LivingEntity && e.getUniqueId().equals(shooter.getUniqueId())) {
				continue;
			}
			// X and Z fall in (-0.5, 0] and Y in [0, 1), so targets are lifted and drift toward
			// negative X and Z.
			e.setVelocity(new Vector(Math.random() * -0.5, Math.random(), Math.random() * -0.5));
		}
		
		arrow.getWorld().spawnParticle(Particle.CLOUD, arrow.getLocation(), 5);
		arrow.getWorld().playSound(arrow.getLocation(), Sound.ENTITY_HORSE_BREATHE, 1, 1);
		ticks--;
	}
}
