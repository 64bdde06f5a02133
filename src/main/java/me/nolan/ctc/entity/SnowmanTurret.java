/*
 * Defines a stationary snow golem turret for the red or blue team. The constructor names, spawns
 * and heals it, and initPathfinder fixes its attributes and installs its single attack goal. Each
 * movementTick targets the nearest eligible enemy player, and the goal calls a(target, power) to
 * throw a snowball.
 */
package me.nolan.ctc.entity;

import java.util.Collections;
import java.util.HashMap;

import me.nolan.ctc.Main;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_16_R3.EntityLiving;
import net.minecraft.server.v1_16_R3.EntitySnowball;
import net.minecraft.server.v1_16_R3.EntitySnowman;
import net.minecraft.server.v1_16_R3.EntityTypes;
import net.minecraft.server.v1_16_R3.GenericAttributes;
import net.minecraft.server.v1_16_R3.MathHelper;
import net.minecraft.server.v1_16_R3.SoundEffects;
import net.minecraft.server.v1_16_R3.World;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowman;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SnowmanTurret extends EntitySnowman {
    
    Main main;
    boolean red;
    
    public SnowmanTurret(EntityTypes<? extends EntitySnowman> entityTypes, World world, Location loc, boolean red, Main main) {
        super((EntityTypes<EntitySnowman>) entityTypes, world);
        
        if (red) {
            getBukkitEntity().setCustomName("" + ChatColor.RED + ChatColor.BOLD + "Snowman Turret");
        }
        else {
            getBukkitEntity().setCustomName("" + ChatColor.BLUE + ChatColor.BOLD + "Snowman Turret");
        }
        this.main = main;
        this.red = red;
        this.setPosition(loc.getX(), loc.getY(), loc.getZ());
        // Adds itself to the world during construction, so callers only need to create it.
        this.world.addEntity(this);
        Snowman s = (Snowman) this.getBukkitEntity();
        s.setHealth(s.getMaxHealth());
        s.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 99999999, 2));
    }

    @Override
    protected void initPathfinder() {
        getAttributeInstance(GenericAttributes.MAX_HEALTH).setValue(10.0);
        getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(0.0);
        getAttributeInstance(GenericAttributes.KNOCKBACK_RESISTANCE).setValue(500.0);
        getAttributeInstance(GenericAttributes.FOLLOW_RANGE).setValue(25.0);
        // Interval 1 sets both min and max interval to 1. Range 0.25 means any target more than
        // 0.25 blocks away is out of range, so the goal keeps asking to navigate while the zero
        // speed holds the turret still.
        goalSelector.a(1, new PathfinderGoalArrowAttackFixed(this, 0.5, 1, 0.25F));
    }
    
    // turret code teams/dist
    
    @Override
    public void movementTick() {
        boolean red;
        // The team is read back from the custom name set in the constructor. Any other name counts
        // as blue.
        if (this.getBukkitEntity().getCustomName().equalsIgnoreCase("" + ChatColor.RED + ChatColor.BOLD + "Snowman Turret")) {
            red = true;
        }
        else {
            red = false;
        }
        
        Snowman s = (Snowman) this.getBukkitEntity();
        
        HashMap<Double, Player> playersByDistance = new HashMap<>();
        for (Entity e : s.getNearbyEntities(25, 25, 25)) {
            if (e instanceof Player) {
                Player p = (Player) e;
                if (p.getGameMode() == GameMode.SPECTATOR) continue;
                if (main.getKitManager().spiesHas(p)) continue;

                
                if (main.getCTCTeam().redHasPlayer(p) && red) {
                    continue;
                }
                else if (main.getCTCTeam().blueHasPlayer(p) && !red) {
                    continue;
                }
                // Keys are distances, so two players at exactly the same distance share a key, and
                // only the last one put is kept.
                playersByDistance.put(s.getLocation().distance(p.getLocation()), p);
            }
        }
        
        // With no eligible player, the method returns before super.movementTick, so that whole
        // tick is skipped.
        if (playersByDistance.keySet().isEmpty()) {
            return;
        }
        
        double min = Collections.min(playersByDistance.keySet());
        Player target = playersByDistance.get(min);
        s.setTarget(target);
        
        super.movementTick();
    }
    
    @Override
    public void a(EntityLiving target, float power) {
        EntitySnowball snowball = new EntitySnowball(this.world, this);
        double targetY = target.getHeadY() - 1.1F;
        double dx = target.locX() - locX();
        double dy = targetY - snowball.locY();
        double dz = target.locZ() - locZ();
        float mod = 10.0F;
        // Aims above the target in proportion to horizontal distance; a target 10 blocks away adds
        // 2 to dy.
        float extraHeight = MathHelper.sqrt(dx * dx + dz * dz) * 0.2F;
        snowball.shoot(dx * mod, (dy + extraHeight) * mod, dz * mod, 1.3F, 15.0F);

        // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33 and 0.5.
        playSound(SoundEffects.BLOCK_STONE_BUTTON_CLICK_ON, 1.0F, 0.4F / (getRandom().nextFloat() * 0.4F + 0.8F));
        this.world.addEntity(snowball);
    }
    
}
