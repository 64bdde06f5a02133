package me.nolan.ctc.tasks;

import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Steers the sheep straight at the target at the given speed on each run, until the sheep dies or
 * the target dies or leaves.
 */
public class FollowPlayer extends BukkitRunnable {

	private Player target;
	private Sheep sheep;
	private double speed;

	public FollowPlayer(Player target, Sheep sheep, double speed) {
		this.target = target;
		this.sheep = sheep;
		this.speed = speed;
	}

	@Override
	public void run() {
		if (sheep.isDead() || !target.isOnline() || target.isDead()) {
			cancel();
			return;
		}
		sheep.setVelocity(target.getLocation().toVector().subtract(sheep.getLocation().toVector()).normalize().multiply(speed));
	}
}
