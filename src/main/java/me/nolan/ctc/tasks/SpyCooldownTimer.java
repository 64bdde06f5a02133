/*
 * Strips a spy's invisibility and, once the countdown reaches zero while the player still has the
 * kit, reapplies it.
 */
package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Spy;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class SpyCooldownTimer extends BukkitRunnable {
	private int seconds;
	private Main main;
	private Spy s;
	
	public SpyCooldownTimer(Spy s, Main main, int seconds) {
		this.s = s;
		this.main = main;
		this.seconds = seconds;
		s.getP().removePotionEffect(PotionEffectType.INVISIBILITY);
	}
	
	@Override 
	public void run() {
		//if player no longer has the kit
		if (!main.getKitManager().spiesHas(s.getP())) {
			cancel();
			return;
		}
		
		if (seconds == 0) {
			// 9999999 ticks at amplifier 0 (level I) lasts about 139 hours at 20 ticks per second.
			s.getP().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,  9999999, 0));
			cancel();
		}
		seconds--;
	}
}
