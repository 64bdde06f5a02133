/*
 * Gives a player the engineer loadout and keeps the per-player state that other engineer code
 * reads and writes through the accessors: the two teleporter ends, the placed tracker's location
 * and its scheduled task, and two flags. The constructor registers the kit through the kit
 * manager's addEngineer before it fills the inventory.
 */
package me.nolan.ctc.kits;

import me.nolan.ctc.Main;
import me.nolan.ctc.utils.KitUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scheduler.BukkitTask;

/**
 * Engineer kit: a crossbow, a snowman turret, a two-beacon teleporter, an enemy tracker and the
 * Bazooka Juicer. Both flags start true.
 */
public class Engineer extends Kit {

    /**
     * Teleporter ends. Utils.buildTeleporter reports end 1 when a placed beacon's location equals
     * loc1, and end 2 for any other location.
     */
    private Location loc1;
    private Location loc2;
    private boolean canPlayerTeleport = true;
    /**
     * Where the placed tracker stands and the repeating task tied to it. Both are null until a
     * setter is called.
     */
    private Location enemyTracker;
    private BukkitTask enemyTrackerTimer;
    private boolean canGoo = true;

    public Engineer(Main main, Player p) {
        super(main, p);
        // Registration happens here, so every Engineer that is constructed is passed to the kit
        // manager.
        main.getKitManager().addEngineer(this);
        PlayerInventory inv = p.getInventory();
        inv.setItem(0, KitUtils.createItem(Material.CROSSBOW, ChatColor.GOLD + "Firework Crossbow"));
        inv.setItem(1, KitUtils.createItem(Material.DISPENSER, ChatColor.DARK_AQUA + "Snowman Turret"));
        // A stack of two beacons, one for each teleporter end.
        inv.setItem(2, KitUtils.createItem(Material.BEACON, ChatColor.GOLD + "Teleporter", 2));
        // The tracker's colour is chosen from the player's team when the kit is given.
        inv.setItem(3, createEnemyTracker());
        // The interaction listener finds the juicer by exactly this name.
        inv.setItem(4, KitUtils.createItem(Material.SLIME_BALL, ChatColor.BOLD + "Bazooka Juicer"));
        // Only the helmet and chestplate are set here, and the other armour slots are left as they
        // are.
        inv.setHelmet(new ItemStack(Material.GOLDEN_HELMET));
        inv.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
    }

    /**
     * A shulker box of the team colour: red for red team members, blue for anyone else.
     */
    private ItemStack createEnemyTracker() {
        Material box = main.getCTCTeam().redHasPlayer(p) ? Material.RED_SHULKER_BOX : Material.BLUE_SHULKER_BOX;
        return KitUtils.createItem(box, ChatColor.LIGHT_PURPLE + "Enemy Tracker");
    }

    /**
     * Builds a new tracker rather than reusing one, so its colour follows the team the player is
     * on at the time of the call.
     */
    public void addEnemyTracker() {
        p.getInventory().addItem(createEnemyTracker());
    }

    public Location getLoc1() {
        return loc1;
    }

    public void setLoc1(Location loc1) {
        this.loc1 = loc1;
    }

    public Location getLoc2() {
        return loc2;
    }

    public void setLoc2(Location loc2) {
        this.loc2 = loc2;
    }

    public boolean isCanPlayerTeleport() {
        return canPlayerTeleport;
    }

    public void setCanPlayerTeleport(boolean canPlayerTeleport) {
        this.canPlayerTeleport = canPlayerTeleport;
    }

    public Location getEnemyTracker() {
        return enemyTracker;
    }

    public void setEnemyTracker(Location enemyTracker) {
        this.enemyTracker = enemyTracker;
    }

    public BukkitTask getEnemyTrackerTimer() {
        return enemyTrackerTimer;
    }

    public void setEnemyTrackerTimer(BukkitTask enemyTrackerTimer) {
        this.enemyTrackerTimer = enemyTrackerTimer;
    }

    public boolean isCanGoo() {
        return canGoo;
    }

    public void setCanGoo(boolean canGoo) {
        this.canGoo = canGoo;
    }
}
