/*
 * Equips a player with the Grandma kit: after the shared Kit setup picks the team, queues wool and
 * grants speed, it registers itself in the kit manager, fills hotbar slots 0 and 1, sets boots,
 * helmet and leggings, and adds a long jump boost. One flag, starting true and changed only
 * through setCanCookie, records whether the cookie may be used.
 */
package me.nolan.ctc.kits;

import me.nolan.ctc.Main;
import me.nolan.ctc.utils.KitUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Grandma extends Kit{

	private boolean canCookie = true;

	public Grandma(Main main, Player grandma) {
		super(main, grandma);
		main.getKitManager().addGrandma(this);
		PlayerInventory inv = grandma.getInventory();
		inv.setItem(0, KitUtils.createItem(Material.STICK, ChatColor.GOLD + "Cane", Enchantment.KNOCKBACK, 10, Enchantment.DAMAGE_ALL, 4));
		inv.setItem(1, KitUtils.createItem(Material.COOKIE, ChatColor.LIGHT_PURPLE + "Healing Cookie", 3));
		inv.setBoots(new ItemStack(Material.GOLDEN_BOOTS));
		inv.setHelmet(new ItemStack(Material.LEATHER_HELMET));
		ItemStack pants = new ItemStack(Material.IRON_LEGGINGS);
		// addEnchantment checks that the enchantment suits the item, so protection level 2 on iron
		// leggings is accepted here.
		pants.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
		inv.setLeggings(pants);
		// Amplifier 1 gives the second jump level, lasting 9999999 ticks.
		grandma.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 9999999, 1));
	}

	public boolean isCanCookie() {
		return canCookie;
	}
	public void setCanCookie(boolean canCookie) {
		this.canCookie = canCookie;
	}

}
