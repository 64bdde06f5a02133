/*
 * Sets up a Builder. The constructor registers the kit, fills slots 0–6 with the autobuild shovel,
 * an iron pickaxe, shears and four stacks of the inherited woolType, and adds an iron chestplate
 * with team-coloured leather armour. The four build flags start true. The inventory listener
 * checks the matching flag before starting a stair, bridge, tunnel or tower task, and the setters
 * switch a build off and on for its cooldown.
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

public class Builder extends Kit {

    /**
     * When one of these flags is false, a click on that build in the Build Selector only sends a
     * cooldown message.
     */
    private boolean canBuildTower = true;
    private boolean canBuildStair = true;
    private boolean canBuildTunnel = true;
    private boolean canBuildBridge = true;

    public Builder(Main main, Player p) {
        super(main, p);
        main.getKitManager().addBuilder(this);
        PlayerInventory inv = p.getInventory();
        // Efficiency II on the shovel.
        inv.setItem(0, KitUtils.createItem(Material.DIAMOND_SHOVEL, ChatColor.DARK_GREEN + "Autobuild Tool", Enchantment.DIG_SPEED, 2));
        inv.setItem(1, new ItemStack(Material.IRON_PICKAXE));
        inv.setItem(2, new ItemStack(Material.SHEARS));
        // Four stacks give 4 × 64 = 256 wool, well above the 32 the Build Selector checks for.
        inv.setItem(3, new ItemStack(woolType, 64));
        inv.setItem(4, new ItemStack(woolType, 64));
        inv.setItem(5, new ItemStack(woolType, 64));
        inv.setItem(6, new ItemStack(woolType, 64));
        // Red-team players get red; everyone else gets blue.
        Color col = main.getCTCTeam().redHasPlayer(p) ? Color.RED : Color.BLUE;
        ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
        LeatherArmorMeta helmetmeta = (LeatherArmorMeta) helmet.getItemMeta();
        ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE);
        ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
        LeatherArmorMeta leggingsmeta = (LeatherArmorMeta) leggings.getItemMeta();
        ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta bootsmeta = (LeatherArmorMeta) boots.getItemMeta();
        // All three leather pieces share one colour, and each meta is written back with
        // setItemMeta before the item is worn.
        helmetmeta.setColor(col);
        leggingsmeta.setColor(col);
        bootsmeta.setColor(col);
        helmet.setItemMeta(helmetmeta);
        leggings.setItemMeta(leggingsmeta);
        boots.setItemMeta(bootsmeta);
        inv.setHelmet(helmet);
        // The chestplate is plain iron, so it is not dyed.
        inv.setChestplate(chestplate);
        inv.setLeggings(leggings);
        inv.setBoots(boots);
    }

    public boolean isCanBuildTower() {
        return canBuildTower;
    }

    public void setCanBuildTower(boolean canBuildTower) {
        this.canBuildTower = canBuildTower;
    }

    public boolean isCanBuildStair() {
        return canBuildStair;
    }

    public void setCanBuildStair(boolean canBuildStair) {
        this.canBuildStair = canBuildStair;
    }

    public boolean isCanBuildTunnel() {
        return canBuildTunnel;
    }

    public void setCanBuildTunnel(boolean canBuildTunnel) {
        this.canBuildTunnel = canBuildTunnel;
    }

    public boolean isCanBuildBridge() {
        return canBuildBridge;
    }

    public void setCanBuildBridge(boolean canBuildBridge) {
        this.canBuildBridge = canBuildBridge;
    }
}
