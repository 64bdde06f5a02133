/*
 * Runs a cooldown on the Snowballer rocket jump. The constructor disables the jump and takes the
 * wooden hoe away. Each run counts down, stopping early if the player left the kit, and at zero
 * re-enables the jump and restores the hoe.
 */
package me.nolan.ctc.tasks;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Snowballer;
import me.nolan.ctc.utils.KitUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class SnowballerCooldownTimer extends BukkitRunnable {
	private Snowballer s;
	private int seconds;
	Main main;
	
	public SnowballerCooldownTimer(Main main, Snowballer s, int seconds) {
		this.main = main;
		this.s = s;
		this.seconds = seconds;
		s.setCanRocketJump(false);
		
		Player p = s.getP();
		p.getInventory().remove(new ItemStack(Material.WOODEN_HOE));
	}
	
	@Override 
	public void run() {
		//if player no longer has the kit
		if (!main.getKitManager().snowballersHas(s.getP())) {
			cancel();
			return;
		}
		
		if (seconds == 0) {
			s.getP().playSound(s.getP().getLocation(), Sound.ENTITY_VILLAGER_HURT, 10, 10);
			s.setCanRocketJump(true);
			// The contains check keeps a second hoe from being added; slot 1 is the second hotbar
			// slot.
			if (!s.getP().getInventory().contains(Material.WOODEN_HOE)) {
				s.getP().getInventory().setItem(1, KitUtils.createItem(Material.WOODEN_HOE, ChatColor.DARK_AQUA + "Rocket Jump",Enchantment.FROST_WALKER));
			}
			cancel();
		}
		
		seconds--;
	}
}
