/*
 * Applies the game's combat rules through three Bukkit listeners that the constructor registers
 * with the plugin. Player-on-player hits start a cooldown timer for an attacking spy. They also
 * poison the victim when the weapon is the Poison Dagger, and cancel the hit for one specially
 * named item. Any damage to a spy starts a shorter timer. Snowballs that hit a player push them
 * and deal light damage, and eggs that hit a player explode there.
 */
package me.nolan.ctc.events;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Spy;
import me.nolan.ctc.tasks.SpyCooldownTimer;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EntityDamage implements Listener {

    Main main;


    /**
     * Registering in the constructor means building one instance activates the handlers; a second
     * instance would run every handler twice.
     */
    public EntityDamage(Main main){
        this.main = main;
        main.getServer().getPluginManager().registerEvents(this, main);
    }


    @EventHandler
    public void entityDamageByEntity(EntityDamageByEntityEvent event) {
        if(event.getDamager() instanceof Player && event.getEntity() instanceof Player) {
            Player p = (Player) event.getDamager();
            Player victim = (Player) event.getEntity();


            if (main.getKitManager().spiesHas(p))
            {
                Spy spy = main.getKitManager().getSpy(p);
                // Each hit by a spy schedules a fresh timer that runs at once and then every 20
                // ticks, one second at the normal tick rate.
                new SpyCooldownTimer(spy, main, 3).runTaskTimer(main, 0, 20);
            }

            // An empty hand holds air, whose meta is null, so this returns before the name checks;
            // the spy timer above has already started by then.
            if(p.getInventory().getItemInMainHand().getItemMeta() == null)
                return;
            if (p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Poison Dagger")) {
                // 100 ticks at amplifier 0 is five seconds of Poison I.
                victim.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 0));
            }

            if (p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase("" + ChatColor.BLACK + ChatColor.BOLD + ChatColor.MAGIC + "IIIIIIII")) {
                // Cancelling removes the damage of this hit, but the spy timer and any poison
                // applied above still stand.
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void entityDamage(EntityDamageEvent event)
    {
        // Bukkit delivers player-caused damage as a subtype of this event, so a spy hit by another
        // player also passes through here.
        if(event.getEntity() instanceof Player)
        {
            Player p = (Player) event.getEntity();
            if (main.getKitManager().spiesHas(p))
            {
                Spy spy = main.getKitManager().getSpy(p);
                new SpyCooldownTimer(spy, main, 2).runTaskTimer(main, 0, 20);
            }
        }
    }

    @EventHandler
    public void onHit (ProjectileHitEvent e)
    {
        if (e.getEntity() instanceof Snowball) {
            if (e.getHitEntity() instanceof Player) {
                Snowball snowball = (Snowball) e.getEntity();
                Entity shooter = snowball.getShooter() instanceof Entity ? (Entity) snowball.getShooter() : snowball;
                Player hit = (Player) e.getHitEntity();
                // Pushes the player along the shooter's facing direction (the snowball's own when no
                // entity threw it, as from a dispenser) at a third of its length,
                // but keeps the full vertical part. Looking level north gives (0, 0, -0.3333).
                // Looking 30° up gives (0, 0.5, -0.289).
                hit.setVelocity(shooter.getLocation().getDirection().normalize().multiply(0.3333).setY(shooter.getLocation().getDirection().getY()));
                // 0.75 health points is three eighths of a heart.
                hit.damage(0.75);
            }
        }
        if (e.getEntity() instanceof Egg) {
            if (e.getHitEntity() instanceof Player) {
                // Power 1.31 is about a third of TNT's 4, centred on the hit player.
                e.getHitEntity().getWorld().createExplosion(e.getHitEntity().getLocation(), 1.31f);
            }
        }
    }



}
