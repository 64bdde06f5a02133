/*
 * Cooldown task for one arrow type of an archer: the constructor clears that type's ability flag,
 * and each run decrements seconds until the run that sees 0 sets the flag again and cancels.
 * Seconds counts runs at whatever period the caller schedules, so 5 restores the ability on the
 * sixth run.
 */
package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Archer;
import me.nolan.ctc.kits.ArrowType;
import me.nolan.ctc.utils.Utils;

import org.bukkit.scheduler.BukkitRunnable;

public class ArcherCooldownTimer extends BukkitRunnable {

	private Main main;
	private Archer archer;
	private ArrowType type;
	public int seconds;

	public ArcherCooldownTimer(Archer archer, Main main, int seconds, ArrowType type) {
		this.main = main;
		this.archer = archer;
		this.seconds = seconds;
		this.type = type;
		// Only the five listed types touch a flag; any other type leaves the archer unchanged.
		switch (type) {
		case TELEPORT:
			archer.setCanTeleport(false);
			break;
		case ICE:
			archer.setCanIce(false);
			break;
		case GRAVITY:
			archer.setCanGravity(false);
			break;
		case CYCLONE:
			archer.setCanCyclone(false);
			break;
		case LIGHTNING:
			Utils.broadcastMessage("Cooldown a");
			archer.setCanLightning(false);
			Utils.broadcastMessage(archer.canLightning + " can");
		default:
			break;
		}
	}

	@Override
	public void run() {

		if (seconds == 0) {
			switch (type) {
			case TELEPORT:
				archer.setCanTeleport(true);
				break;
			case ICE:
				archer.setCanIce(true);
				break;
			case GRAVITY:
				archer.setCanGravity(true);
				break;
			case CYCLONE:
				archer.setCanCyclone(true);
				break;
			case LIGHTNING:
				Utils.broadcastMessage("Cooldown b");
				archer.setCanLightning(true);
			default:
				break;
			}
			cancel();
		}

		seconds--;
	}
}
