/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player extends HumanEntity implements CommandSender {
    private final String name;
    private final boolean op;
    /** As the server keeps it: the same for a name at each join, though a new object. */
    private final UUID uuid;
    private int foodLevel = 20;
    private Projectile lastProjectile;

    public Player(String name, boolean op, Location location) {
        super(location);
        this.name = name;
        this.op = op;
        uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public UUID getUniqueId() { return uuid; }

    @Override
    public String getName() { return name; }
    @Override
    public boolean isOp() { return op; }
    public boolean isOnline() { return Bukkit.getServer().players().contains(this); }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }
    public void updateInventory() { }
    public void playSound(Location l, Sound sound, float volume, float pitch) { }
    public Projectile getLastProjectile() { return lastProjectile; }

    @Override
    public void sendMessage(String message) { Bukkit.getServer().print("[" + name + "] " + message); }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        Bukkit.getServer().print("[title " + name + "] " + title + " | " + subtitle);
    }

    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
        T p = super.launchProjectile(type);
        lastProjectile = p;
        return p;
    }

    /** PlayerDeathEvent with the inventory as drops, then the inventory emptied and what is left of the drops printed. */
    @Override
    protected void die() {
        super.die();
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack i : getInventory().getContents()) if (i != null) drops.add(i);
        for (ItemStack i : getInventory().getArmorContents()) if (i != null) drops.add(i);
        PlayerDeathEvent e = new PlayerDeathEvent(this, drops);
        Bukkit.getServer().getPluginManager().callEvent(e);
        getInventory().clear();
        Bukkit.getServer().print("[drops " + name + "] " + e.getDrops());
    }

    /** Back at the given place with full health and no potion effects, as the server does on respawn. */
    public void respawn(Location l) {
        dead = false;
        for (PotionEffect e : getActivePotionEffects()) removePotionEffect(e.getType());
        setHealth(getMaxHealth());
        setLocation(l);
    }
}
