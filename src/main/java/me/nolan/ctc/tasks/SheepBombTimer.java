/*
 * Launches a baby sheep from a player as a timed bomb. The constructor takes the launcher away,
 * throws the sheep and starts a FollowPlayer task on the first nearby player outside the spawner's
 * team. Each run then steps a countdown that recolours, grows and labels the sheep until it
 * explodes. A delayed task later returns the launcher to players for whom demosHas still holds.
 */
package me.nolan.ctc.tasks;

import java.util.List;

import me.nolan.ctc.Main;
import me.nolan.ctc.utils.KitUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.DyeColor;
import org.bukkit.EntityEffect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.scheduler.BukkitRunnable;

public class SheepBombTimer extends BukkitRunnable{
	int seconds = 8;
	private Sheep s;
	private Player target;
	private Player spawner;
	private Main main;
	
	public SheepBombTimer(Main main, Player spawner) {
		this.main = main;
		this.spawner = spawner;
		
		spawner.getInventory().remove(KitUtils.createItem(Material.STONE_HOE, ChatColor.DARK_RED + "Sheep Bomb Launcher", Enchantment.DURABILITY));
		
		Sheep s = spawner.getWorld().spawn(spawner.getLocation(), Sheep.class);
        // Speed is the look direction scaled to length 3, with Y replaced by twice the raw look Y;
        // a level gaze gives a Y velocity of 0.
        s.setVelocity(spawner.getLocation().getDirection().normalize().multiply(3).setY( spawner.getLocation().getDirection().getY() * 2));
        s.setBaby();
        s.setInvulnerable(true);
        
        List<Entity> near = spawner.getNearbyEntities(50, 50, 50);
		for (Entity entity : near) {
			if (!(entity instanceof Player)) continue;
			target = (Player) entity;
			//team checks
			if (main.getCTCTeam().redHasPlayer(spawner) && main.getCTCTeam().redHasPlayer(target) ||
				main.getCTCTeam().blueHasPlayer(spawner) && main.getCTCTeam().blueHasPlayer(target)) continue;
			else {
				new FollowPlayer(target, s, 1.75).runTaskTimer(main, 0, 1);
				break;
			}
		}
        this.s = s;
	}

	@Override
	public void run() {
		if (seconds == 6) s.setColor(DyeColor.YELLOW);
		if (seconds == 5) s.setAdult();
		if (seconds == 4) s.setColor(DyeColor.ORANGE);
		if (seconds == 2) s.setColor(DyeColor.RED);
		if (seconds == 1) s.setColor(DyeColor.BLACK);
		s.setCustomName(ChatColor.RED + "" + ChatColor.BOLD + seconds);
		
		
		// Explodes with power 4 and kills the sheep, then after 1800 ticks (about 90 seconds at 20
		// ticks per second) gives back one launcher if none is held.
		if (seconds == 0) {
	       s.getLocation().getWorld().createExplosion(s.getLocation(), 4F);
	       s.setHealth(0);
	       
	       main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable(){
				public void run(){
					if (main.getKitManager().demosHas(spawner)) {
						if (!spawner.getInventory().contains(KitUtils.createItem(Material.STONE_HOE, ChatColor.DARK_RED + "Sheep Bomb Launcher", Enchantment.DURABILITY))) spawner.getInventory().addItem(KitUtils.createItem(Material.STONE_HOE, ChatColor.DARK_RED + "Sheep Bomb Launcher", Enchantment.DURABILITY));
					}
				}
			}, 1800);
	       
	       
	       cancel();
	    }
		
		s.playEffect(EntityEffect.WOLF_SMOKE);
		s.getLocation().getWorld().playSound(s.getLocation(), Sound.BLOCK_WOODEN_BUTTON_CLICK_ON, 10, seconds);
		seconds--;
	}

}
