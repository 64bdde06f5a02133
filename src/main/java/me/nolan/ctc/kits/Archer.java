/*
 * Sets up an Archer. The constructor registers the kit with the kit manager, puts the flame bow in
 * slot 0 and one arrow in slot 10, and adds a gold chestplate and a team-coloured helmet. The six
 * bows share slot 0; each set…Bow method swaps the item there and records bowType, and switchBow
 * steps through them in a fixed loop. Other code reads the ability flags and cooldowns and tags
 * fired arrows with their type in the arrows map.
 */
package me.nolan.ctc.kits;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.nolan.ctc.Main;
import me.nolan.ctc.utils.KitUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Archer extends Kit {

    /**
     * Maps each fired arrow's entity UUID to the bow type it came from; putArrow fills it, and
     * nothing here removes entries.
     */
    Map<UUID, ArrowType> arrows = new HashMap<>();
    /**
     * Ability flags start true; the setters let other code turn an ability off during its cooldown
     * and on again afterwards.
     */
    public boolean canTeleport = true, canCyclone = true, canGravity = true, canIce = true, canLightning = true;
    public int teleportCooldown = 25, cycloneCooldown = 45, iceCooldown = 40, gravityCooldown = 10, lightningCooldown = 30;
    /**
     * Starts as FLAME to match the flame bow the constructor puts in slot 0.
     */
    public ArrowType bowType = ArrowType.FLAME;
    /**
     * Only the flame bow adds Fire; every bow has Infinity, so the modes differ only through
     * bowType and the arrows map.
     */
    public ItemStack flameBow = KitUtils.createItem(Material.BOW, ChatColor.RED + "Flame Bow", Enchantment.ARROW_INFINITE, 1, Enchantment.ARROW_FIRE, 1);
    public ItemStack iceBow = KitUtils.createItem(Material.BOW, ChatColor.AQUA + "Ice Bow", Enchantment.ARROW_INFINITE, 1);
    public ItemStack teleportBow = KitUtils.createItem(Material.BOW, ChatColor.LIGHT_PURPLE + "Teleport Bow", Enchantment.ARROW_INFINITE, 1);
    public ItemStack cycloneBow = KitUtils.createItem(Material.BOW, ChatColor.WHITE + "Cyclone Bow", Enchantment.ARROW_INFINITE, 1);
    public ItemStack gravityBow = KitUtils.createItem(Material.BOW, ChatColor.DARK_GRAY + "Gravity Bow", Enchantment.ARROW_INFINITE, 1);
    public ItemStack lightningBow = KitUtils.createItem(Material.BOW, ChatColor.YELLOW + "Lightning Bow", Enchantment.ARROW_INFINITE, 1);

    public Archer(Main main, Player p) {
        super(main, p);
        main.getKitManager().addArcher(this);
        PlayerInventory inv = p.getInventory();
        inv.setItem(0, flameBow);
        // A single arrow is enough because every bow has Infinity, which in Minecraft still needs
        // at least one arrow in the inventory to shoot.
        inv.setItem(10, new ItemStack(Material.ARROW));
        // Projectile Protection level 1 with Unbreaking level 5.
        inv.setChestplate(KitUtils.createItem(Material.GOLDEN_CHESTPLATE, "Projectile Protection", Enchantment.PROTECTION_PROJECTILE, 1, Enchantment.DURABILITY, 5));
        // Any player not on the red team, including one on no team, gets blue.
        Color col = main.getCTCTeam().redHasPlayer(p) ? Color.RED : Color.BLUE;
        ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
        // A leather helmet's meta is LeatherArmorMeta; the coloured meta only takes effect once it
        // is written back with setItemMeta.
        LeatherArmorMeta helmetmeta = (LeatherArmorMeta) helmet.getItemMeta();
        helmetmeta.setColor(col);
        helmet.setItemMeta(helmetmeta);
        inv.setHelmet(helmet);
    }

    public void setCanTeleport(boolean canTeleport) {
        this.canTeleport = canTeleport;
    }

    public boolean isCanTeleport() {
        return canTeleport;
    }

    public boolean isCanGravity() {
        return canGravity;
    }

    public void setCanGravity(boolean canGravity) {
        this.canGravity = canGravity;
    }

    public boolean isCanIce() {
        return canIce;
    }

    public void setCanLightning(boolean canLightning) {
        this.canLightning = canLightning;
    }

    public boolean isCanLightning() {
        return canLightning;
    }

    public void setCanIce(boolean canIce) {
        this.canIce = canIce;
    }

    public boolean isCanCyclone() {
        return canCyclone;
    }

    public void setCanCyclone(boolean canCyclone) {
        this.canCyclone = canCyclone;
    }

    public int getTeleportCooldown() {
        return teleportCooldown;
    }

    public int getCycloneCooldown() {
        return cycloneCooldown;
    }

    public int getIceCooldown() {
        return iceCooldown;
    }

    public int getGravityCooldown() {
        return gravityCooldown;
    }

    /**
     * Each set…Bow method follows the same steps: record the type, replace slot 0, then show a
     * title that fades in over 10 ticks, stays 1 tick and fades out over 10.
     */
    public void setFlameBow() {
        bowType = ArrowType.FLAME;
        p.getInventory().setItem(0, flameBow);
        p.sendTitle(ChatColor.RED + "Flame Bow", "", 10, 1, 10);
    }

    public ItemStack getFlameBow() {
        return flameBow;
    }

    public void setIceBow() {
        bowType = ArrowType.ICE;
        p.getInventory().setItem(0, iceBow);
        p.sendTitle(ChatColor.AQUA + "Ice Bow", "", 10, 1, 10);
    }

    public ItemStack getIceBow() {
        return iceBow;
    }

    public void setCycloneBow() {
        bowType = ArrowType.CYCLONE;
        p.getInventory().setItem(0, cycloneBow);
        p.sendTitle(ChatColor.WHITE + "Cyclone Bow", "", 10, 1, 10);
    }

    public ItemStack getCycloneBow() {
        return cycloneBow;
    }

    public void setGravityBow() {
        bowType = ArrowType.GRAVITY;
        p.getInventory().setItem(0, gravityBow);
        p.sendTitle(ChatColor.DARK_GRAY + "Gravity Bow", "", 10, 1, 10);
    }

    public ItemStack getGravityBow() {
        return gravityBow;
    }

    public void setLightningBow() {
        bowType = ArrowType.LIGHTNING;
        p.getInventory().setItem(0, lightningBow);
        p.sendTitle(ChatColor.YELLOW + "Lightning Bow", "", 10, 1, 10);
    }

    public ItemStack getLightningBow() {
        return lightningBow;
    }

    public void setTeleportBow() {
        bowType = ArrowType.TELEPORT;
        p.getInventory().setItem(0, teleportBow);
        p.sendTitle(ChatColor.LIGHT_PURPLE + "Teleport Bow", "", 10, 1, 10);
    }

    public ItemStack getTeleportBow() {
        return teleportBow;
    }

    /**
     * Returns the live map, so callers' changes affect this kit's arrow tracking.
     */
    public Map<UUID, ArrowType> getArrows() {
        return arrows;
    }

    public void putArrow(Arrow a, ArrowType at) {
        arrows.put(a.getUniqueId(), at);
    }

    /**
     * The loop is FLAME → ICE → TELEPORT → GRAVITY → CYCLONE → LIGHTNING → FLAME, not the enum's
     * order; six calls bring the bow back to where it started.
     */
    public void switchBow() {
        switch (bowType) {
            case TELEPORT:
                setGravityBow();
                break;
            case ICE:
                setTeleportBow();
                break;
            case FLAME:
                setIceBow();
                break;
            case GRAVITY:
                setCycloneBow();
                break;
            case CYCLONE:
                setLightningBow();
                break;
            case LIGHTNING:
                setFlameBow();
                break;
        }
    }
}
