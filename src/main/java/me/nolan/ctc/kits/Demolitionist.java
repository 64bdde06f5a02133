package me.nolan.ctc.kits;

import me.nolan.ctc.Main;
import me.nolan.ctc.utils.KitUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Demolitionist kit: a shovel, egg grenades, a sheep bomb launcher and mines.
 */
public class Demolitionist extends Kit {
    public Demolitionist(Main main, Player p) {
        super(main, p);
        main.getKitManager().addDemo(this);
        PlayerInventory e = p.getInventory();
        e.setItem(0, new ItemStack(Material.STONE_SHOVEL));
        e.setItem(1, KitUtils.createItem(Material.EGG, ChatColor.RED + "Egg Grenade", 2));
        e.setItem(2, KitUtils.createItem(Material.STONE_HOE, ChatColor.DARK_RED + "Sheep Bomb Launcher", Enchantment.DURABILITY));
        e.setItem(3, KitUtils.createItem(Material.STONE_PRESSURE_PLATE, ChatColor.DARK_GRAY + "Mine", 3));
        // Unlike the other kits, the armour is full chainmail with no team colour, so it doesn't
        // show the wearer's side.
        e.setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
        e.setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
        e.setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
        e.setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
    }
}
