/*
 * Sets up a Demolitionist. The constructor registers the kit with the kit manager, then fills
 * slots 0–3 with a stone shovel, the named Egg Grenade, Sheep Bomb Launcher and Mine items built
 * by KitUtils, and adds a full set of chainmail.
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

public class Demolitionist extends Kit {
    public Demolitionist(Main main, Player p) {
        super(main, p);
        // Registration happens before the inventory is filled, so the kit manager tracks this kit
        // from the start.
        main.getKitManager().addDemo(this);
        PlayerInventory inv = p.getInventory();
        inv.setItem(0, new ItemStack(Material.STONE_SHOVEL));
        inv.setItem(1, KitUtils.createItem(Material.EGG, ChatColor.RED + "Egg Grenade", 2));
        inv.setItem(2, KitUtils.createItem(Material.STONE_HOE, ChatColor.DARK_RED + "Sheep Bomb Launcher", Enchantment.DURABILITY));
        inv.setItem(3, KitUtils.createItem(Material.STONE_PRESSURE_PLATE, ChatColor.DARK_GRAY + "Mine", 3));
        // The armour is plain chainmail with no team colour, unlike the Archer and Builder kits.
        inv.setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
        inv.setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
        inv.setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
        inv.setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
    }
}
