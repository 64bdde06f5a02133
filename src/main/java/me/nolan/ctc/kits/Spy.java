/*
 * Equips a player with the Spy kit: after the shared Kit setup it registers in the kit manager,
 * puts the dagger in hotbar slot 0 and grants invisibility at amplifier 0.
 */
package me.nolan.ctc.kits;

import me.nolan.ctc.Main;
import me.nolan.ctc.utils.KitUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Spy extends Kit{

	public Spy(Main main, Player p) {
		super(main, p);
		PlayerInventory inv = p.getInventory();
		main.getKitManager().addSpy(this);
		inv.setItem(0, KitUtils.createItem(Material.IRON_HOE, ChatColor.GREEN + "Poison Dagger"));
		p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999999, 0));
		inv.setArmorContents(null);
	}
}
