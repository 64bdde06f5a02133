/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

/** A living entity: health, potion effects that run out, and the server-side mob behind it, if any. */
public class LivingEntity extends Entity implements ProjectileSource {
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private double health, maxHealth;
    protected net.minecraft.server.v1_16_R3.EntityLiving handle;

    public LivingEntity(Location location, EntityType type, double maxHealth) {
        super(location, type);
        this.health = this.maxHealth = maxHealth;
    }

    public net.minecraft.server.v1_16_R3.EntityLiving handle() { return handle; }
    public double getHealth() { return health; }
    public double getMaxHealth() { return maxHealth; }

    /**
     * This stub stores any value, even below zero or above the maximum; Bukkit's setHealth throws
     * IllegalArgumentException for health outside zero to the maximum health.
     */
    public void setHealth(double health) {
        this.health = health;
        if (health <= 0 && !dead) die();
    }

    protected void die() { dead = true; }

    public void damage(double amount) { damage(new EntityDamageEvent(this, amount)); }
    public void damage(double amount, Entity source) { damage(new EntityDamageByEntityEvent(source, this, amount)); }

    private void damage(EntityDamageEvent e) {
        if (!Bukkit.getServer().fire(e)) setHealth(Math.max(0, health - e.getDamage()));
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
    public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }
    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

    /** Each effect loses a tick and is gone when none is left. */
    public void tickEffects() {
        for (PotionEffect e : getActivePotionEffects()) {
            if (e.getDuration() <= 1) effects.remove(e.getType());
            else effects.put(e.getType(), new PotionEffect(e.getType(), e.getDuration() - 1, e.getAmplifier()));
        }
    }

    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
        Location eye = getLocation().add(0, 1.5, 0);
        T p = getWorld().spawn(eye, type);
        p.setShooter(this);
        p.setVelocity(eye.getDirection().multiply(type == Arrow.class ? 3 : 1.5));
        return p;
    }
}
