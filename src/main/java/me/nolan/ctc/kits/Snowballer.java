/*
 * Equips a player with the Snowballer kit: after the shared Kit setup it registers in the kit
 * manager, raises speed, puts the launcher and rocket-jump items in hotbar slots 0 and 1, and
 * gives boots and team-coloured leather leggings. Two flags start true, but only the rocket-jump
 * flag has accessors here.
 */
package me.nolan.ctc.kits;

import me.nolan.ctc.Main;
import me.nolan.ctc.utils.KitUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Snowballer extends Kit{

	private boolean canRocketJump = true;
	private boolean canSnowball = true;

	//Constructor

	public Snowballer(Main main, Player p) {
		super(main, p);
		main.getKitManager().addSnowballer(this);
		// Amplifier 1 is one level above the speed that Kit already granted with amplifier 0.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 1));
		PlayerInventory inv = p.getInventory();
		inv.setItem(0, KitUtils.createItem(Material.WOODEN_SWORD, ChatColor.BLUE + "Snowball Launcher")); //Snowball Launcher
		inv.setItem(1, KitUtils.createItem(Material.WOODEN_HOE, ChatColor.DARK_AQUA + "Rocket Jump", Enchantment.FROST_WALKER)); //RocketJump
		inv.setBoots(KitUtils.createItem(Material.DIAMOND_BOOTS, "swag boots", Enchantment.PROTECTION_FALL, 10)); //Boots
		Color col;
		// Uses the same team test as Kit, so anyone not on red gets blue leggings.
		if(main.getCTCTeam().redHasPlayer(p)){
			col = Color.RED;
		}else{
			col = Color.BLUE;
		}
		ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
		// getItemMeta returns a copy, so the colour only takes effect once setItemMeta writes it
		// back.
		LeatherArmorMeta leggingsmeta = (LeatherArmorMeta)leggings.getItemMeta();
		leggingsmeta.setColor(col);
		leggings.setItemMeta(leggingsmeta);
		inv.setLeggings(leggings);
	}

	//Getters and setters

	public boolean isCanRocketJump() {
		return canRocketJump;
	}

	public void setCanRocketJump(boolean canRocketJump) {
		this.canRocketJump = canRocketJump;
	}
}
