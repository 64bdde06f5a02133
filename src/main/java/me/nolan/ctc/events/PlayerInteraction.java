/*
 * Turns player clicks, egg throws, right-clicks on players, bow shots and projectile hits into kit
 * abilities and trap blocks for the CTC game. Each handler checks kit membership through
 * main.getKitManager() and picks the ability by the held item's coloured display name. Cooldowns
 * run as repeating tasks scheduled on main. The Archer links shooting to hitting: bowShoot records
 * each arrow's ArrowType with putArrow, and onProjectileArcher later looks the arrow up by UUID to
 * choose its effect.
 */
package me.nolan.ctc.events;

import java.util.HashMap;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Archer;
import me.nolan.ctc.kits.ArrowType;
import me.nolan.ctc.kits.Demolitionist;
import me.nolan.ctc.kits.Engineer;
import me.nolan.ctc.kits.Grandma;
import me.nolan.ctc.kits.Snowballer;
import me.nolan.ctc.tasks.ArcherCooldownTimer;
import me.nolan.ctc.tasks.ArcherCyclone;
import me.nolan.ctc.tasks.ArcherIceSphere;
import me.nolan.ctc.tasks.DemoCooldown;
import me.nolan.ctc.tasks.FallingBlocks;
import me.nolan.ctc.tasks.GrandmaCooldownTimer;
import me.nolan.ctc.tasks.SheepBombTimer;
import me.nolan.ctc.tasks.SnowballerCooldownTimer;
import me.nolan.ctc.utils.KitUtils;
import me.nolan.ctc.utils.Utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class PlayerInteraction implements Listener {
	
	private Main main;
	/**
	 * Built once and shared by every player who opens it; the constructor fills slots 0 to 3 and
	 * leaves the other five empty.
	 */
	private Inventory buildSelector = Bukkit.createInventory(null, 9, "Build Selector");
	
	public PlayerInteraction (Main main) {
		this.main = main;
		// Registration happens inside the constructor, so constructing the listener is all that is
		// needed to receive events, and each extra instance would handle every event again.
		main.getServer().getPluginManager().registerEvents(this, main);
		ItemStack stairs = KitUtils.createItem(Material.QUARTZ_STAIRS, ChatColor.GREEN + "B1: Short Wool Stairs");
		ItemStack bridge = KitUtils.createItem(Material.PACKED_ICE, ChatColor.GREEN + "B2: Long Wool Bridge");
		ItemStack tunnel = KitUtils.createItem(Material.GLASS, ChatColor.GREEN + "B3: Blast Proof Tunnel");
		ItemStack tower = KitUtils.createItem(Material.LADDER, ChatColor.GREEN + "B4: Small Wool Tower");
		buildSelector.setItem(0, stairs);
		buildSelector.setItem(1, bridge);
		buildSelector.setItem(2, tunnel);
		buildSelector.setItem(3, tower);
	}
	
	/**
	 * The checks below are independent if-blocks, not an else-if chain, so one click can trigger
	 * several of them, for example a trap block and a held-item ability together.
	 */
	@EventHandler
	public void playerInteract(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		Action act = event.getAction();
		// Stepping on a stone pressure plate sets off a power-4 explosion that also starts fires,
		// removes the plate and cancels the normal plate behaviour.
		if (act == Action.PHYSICAL && event.getClickedBlock() != null) {
			if (event.getClickedBlock().getType() == Material.STONE_PRESSURE_PLATE) {
				event.getClickedBlock().getLocation().getWorld().createExplosion(event.getClickedBlock().getLocation(), 4, true);
				event.getClickedBlock().setType(Material.AIR);
				event.setCancelled(true);
			}
		}
		if(event.getClickedBlock() != null) {
			if (event.getClickedBlock().getType() == Material.POLISHED_BLACKSTONE_BUTTON) {
				// The look direction is normalized and then multiplied by -5, so the player is
				// thrown five units per tick opposite to where they face. Resetting fall distance
				// keeps any earlier fall from counting when they land.
				p.setVelocity(p.getLocation().getDirection().normalize().multiply(-5));
				p.setFallDistance(0);
			}
		}
		// Every check below reads the display name from the item's meta, so an item without meta,
		// such as an empty hand, ends the method here.
		if (p.getInventory().getItemInMainHand().getItemMeta() == null)
			return;
		if (act == Action.RIGHT_CLICK_BLOCK || act == Action.RIGHT_CLICK_AIR) {
			// Names are compared case-insensitively but still include the colour code prefix, so
			// the item must be created with exactly this colour to match.
			if (p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GREEN + "Autobuild Tool")) {
				if (main.getKitManager().buildersHas(p)) {
					p.openInventory(buildSelector);
				} else {
					p.sendMessage(Utils.prefix + "You can't use the build menu unless you're a builder (/ctc builder)");
				}
			}
			if (p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_RED + "Sheep Bomb Launcher")) {
				if (main.getKitManager().demosHas(p)) {
					// Starts immediately and repeats every 12 ticks; this handler sets no cooldown
					// for the launcher.
					new SheepBombTimer(main, p).runTaskTimer(main, 0, 12);
				}
			}
		}
		if ((act == Action.RIGHT_CLICK_AIR || act == Action.RIGHT_CLICK_BLOCK)) {
			if (main.getKitManager().snowballersHas(p)) {
				Snowballer s = main.getKitManager().getSnowballer(p);
				if (p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_AQUA + "Rocket Jump")) {
					if (s.isCanRocketJump()) {
						// The timer is given 10 and runs once every 20 ticks, i.e. once a second.
						// The jump itself sets velocity to 2.5 along the look direction.
						new SnowballerCooldownTimer(main, s, 10).runTaskTimer(main, 0L, 20L);
						p.setVelocity(p.getLocation().getDirection().normalize().multiply(2.5));
					} else {
						p.sendMessage(Utils.prefix + "Please wait for your cooldown to finish!");
					}
				} else if (p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.BLUE + "Snowball Launcher")) {
					// Unlike the rocket jump, the launcher has no cooldown check here, so each
					// right-click fires one snowball.
					p.launchProjectile(Snowball.class);
				}
			}
			if (main.getKitManager().grandmasHas(p)) {
				if (p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "Healing Cookie")) {
					Grandma g = main.getKitManager().getGrandma(p);
					if (g.isCanCookie()) {
						p.getLocation().getWorld().spawnParticle(Particle.HEART, p.getLocation(), 20, 1, 1, 1);
						p.getLocation().getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 10, 1);
						ItemStack cookie = KitUtils.createItem(Material.COOKIE, ChatColor.LIGHT_PURPLE + "Healing Cookie");
						// One cookie matching this name and type is removed from the inventory.
						p.getInventory().removeItem(cookie);
						// Keeps the result at most 20: health 10 becomes 16, while 15 would become
						// 21 and is set to 20 instead.
						if(p.getHealth() > 14) {
							p.setHealth(20);
						} else {
							p.setHealth(p.getHealth() + 6);
						}
						new GrandmaCooldownTimer(g, main, 20).runTaskTimer(main, 0L, 20L);
					}
				}
			}
		}
		
		if(act == Action.LEFT_CLICK_AIR || act == Action.LEFT_CLICK_BLOCK) {
			// A left click with any bow rotates the archer to the next bow type and does not fire.
			if (main.getKitManager().archersHas(p) && p.getInventory().getItemInMainHand().getType() == Material.BOW) {
				Archer a = main.getKitManager().getArcher(p);
				a.switchBow();
			}
		}
		
		if ((act == Action.RIGHT_CLICK_AIR || act == Action.RIGHT_CLICK_BLOCK)) {
			if (main.getKitManager().engineersHas(p) && p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.BOLD + "Bazooka Juicer")) {
				Engineer e = main.getKitManager().getEngineer(p);
				if (e.isCanGoo()) {
					// Six cobweb blocks are thrown. Each velocity is the look direction scaled by
					// a random factor below 0.8, with X and Z scaled again by a separate random
					// factor and 0.3 added to Y, so the webs spread and arc upward.
					for (int i = 0; i < 6; i++) {
						FallingBlock cobweb = p.getWorld().spawnFallingBlock(p.getLocation(), Material.COBWEB, (byte) 0);
						Vector v = p.getLocation().getDirection().multiply(Math.random() * 0.8);
						v.setX(v.getX() * Math.random());
						v.setZ(v.getZ() * Math.random());
						v.setY(v.getY() + 0.3);
						cobweb.setVelocity(v);
					}
					// The flag is cleared before scheduling so that further clicks during the
					// 300-tick delay are ignored.
					e.setCanGoo(false);
					// re-enable after 300 ticks
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
						@Override
						public void run() {
							e.setCanGoo(true);
						}
					}, 300L);
				}
			}
		}
	}
	
	/**
	 * A Demolitionist's egg throw starts a 45-count cooldown that ticks each second. Hatching is
	 * turned off for every thrown egg, demo or not.
	 */
	@EventHandler
	public void eggThrow(PlayerEggThrowEvent event) {
		Player p = event.getPlayer();
		if (main.getKitManager().demosHas(p)) {
			Demolitionist d = main.getKitManager().getDemo(p);
			new DemoCooldown(d, main, 45, true).runTaskTimer(main, 0L, 20L);
		}
		event.setHatching(false);
	}
	
	/**
	 * A Grandma right-clicking another player heals that player instead of herself; other entity
	 * types are ignored.
	 */
	@EventHandler
	public void rightClick(PlayerInteractEntityEvent event) {
		if (!(event.getRightClicked() instanceof Player)) 
			return;
		Player clicked = (Player) event.getRightClicked();
		Player clicker = event.getPlayer();
		if (main.getKitManager().grandmasHas(clicker)) {
			Grandma g = main.getKitManager().getGrandma(clicker);
			if (g.isCanCookie()) {
				ItemStack cookie = KitUtils.createItem(Material.COOKIE, ChatColor.LIGHT_PURPLE + "Healing Cookie");
				// Without a cookie to use up there is no heal.
				if (!clicker.getInventory().removeItem(cookie).isEmpty()) return;
				clicked.getLocation().getWorld().spawnParticle(Particle.HEART, clicked.getLocation(), 20, 1, 1, 1);
				clicked.getLocation().getWorld().playSound(clicked.getLocation(), Sound.BLOCK_NOTE_BLOCK_FLUTE, 10, 1);
				// Below 12 the heal adds 8, so 11 becomes 19; from 12 upward, where adding 8 would
				// pass 20, health is set to 20.
				if(clicked.getHealth() < 12) {
					clicked.setHealth(clicked.getHealth() + 8);
				} else {
					clicked.setHealth(20);
				}
				new GrandmaCooldownTimer(g, main, 20).runTaskTimer(main, 0L, 20L);
				// Cancelling stops the normal right-click interaction with the other player once
				// the heal has gone through.
				event.setCancelled(true);
			}
		}
	}
	
	/**
	 * Only eggs that land on a block count, and glass is immune. A hit by a Demolitionist's egg
	 * causes a power-3 explosion that breaks blocks but starts no fire.
	 */
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent event) {
		if (!(event.getEntity() instanceof Egg)) 
			return;
		if(event.getHitBlock() == null)
			return;
		if (event.getHitBlock().getType() == Material.GLASS)
			return;
		Egg egg = (Egg) event.getEntity();
		if (egg.getShooter() instanceof Player) {
			Player p = (Player) egg.getShooter();
			if (main.getKitManager().demosHas(p)) {
				event.getHitBlock().getWorld().createExplosion(event.getHitBlock().getLocation(), 3, false, true);
			}
		}
	}
	
	@EventHandler
	public void bowShoot(EntityShootBowEvent event) {
		if (!(event.getProjectile() instanceof Arrow)) 
			return;
		Arrow ar = (Arrow) event.getProjectile();
		if (ar.getShooter() instanceof Player) {
			// When the shooter is a player holding the Cyclone Bow with the cyclone ready, the
			// ArcherCyclone task starts here and runs every tick. The cooldown check below reads
			// the same flag within this same call.
			if (event.getEntity() instanceof Player) {
				Player p = (Player) event.getEntity();
				if (main.getKitManager().archersHas(p)) {
					Archer arch = main.getKitManager().getArcher(p);
					if (event.getBow().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.WHITE + "Cyclone Bow")) {
						Utils.broadcastMessage("Cyclone bow");
						if (arch.isCanCyclone()) {
							new ArcherCyclone(ar, main, p).runTaskTimer(main, 0L, 1L);
						}
					}
				}
				
			}
			// This cast holds because the enclosing check already confirmed the shooter is a
			// Player.
			Player p = (Player) ar.getShooter();
			if (main.getKitManager().archersHas(p)) {
				Archer a = main.getKitManager().getArcher(p);
				if (event.getBow().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.WHITE + "Cyclone Bow")) {
					// Each cooldown bow follows the same pattern: start an ArcherCooldownTimer
					// with its length in seconds (cyclone 45, lightning 30, gravity 15, ice 40,
					// teleport 15) and record the arrow so the hit handler knows its type. A
					// refused shot sends a message, rotates the bow and cancels the shot.
					if (a.isCanCyclone()) {
						new ArcherCooldownTimer(a, main, 45, ArrowType.CYCLONE).runTaskTimer(main, 0L, 20L);
						a.putArrow(ar, ArrowType.CYCLONE);
					} else {
						p.sendMessage(Utils.prefix + "You're on cooldown for the cyclone bow!");
						a.switchBow();
						event.setCancelled(true);
					}
				} else if (event.getBow().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED + "Flame Bow")) {
					// The flame bow has no cooldown; its arrow is only recorded.
					a.putArrow(ar, ArrowType.FLAME);
				} else if (event.getBow().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.YELLOW + "Lightning Bow")) {
					if (a.isCanLightning()) {
						new ArcherCooldownTimer(a, main, 30, ArrowType.LIGHTNING).runTaskTimer(main, 0L, 20L);
						a.putArrow(ar, ArrowType.LIGHTNING);
					} else {
						p.sendMessage(Utils.prefix + "You're on cooldown for the lightning bow!");
						a.switchBow();
						event.setCancelled(true);
					}
				} else if (event.getBow().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Gravity Bow")) {
					if (a.isCanGravity()) {
						new ArcherCooldownTimer(a, main, 15, ArrowType.GRAVITY).runTaskTimer(main, 0L, 20L);
						a.putArrow(ar, ArrowType.GRAVITY);
					} else {
						p.sendMessage(Utils.prefix + "You're on cooldown for the gravity bow!");
						a.switchBow();
						event.setCancelled(true);
					}
				} else if (event.getBow().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.AQUA + "Ice Bow")) {
					if (a.isCanIce()) {
						new ArcherCooldownTimer(a, main, 40, ArrowType.ICE).runTaskTimer(main, 0L, 20L);
						a.putArrow(ar, ArrowType.ICE);
					} else {
						p.sendMessage(Utils.prefix + "You're on cooldown for the ice bow!");
						a.switchBow();
						event.setCancelled(true);
					}
				} else if (event.getBow().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "Teleport Bow")) {
					if (a.isCanTeleport()) {
						new ArcherCooldownTimer(a, main, 15, ArrowType.TELEPORT).runTaskTimer(main, 0L, 20L);
						a.putArrow(ar, ArrowType.TELEPORT);
					} else {
						p.sendMessage(Utils.prefix + "You're on cooldown for the teleport bow!");
						a.switchBow();
						event.setCancelled(true);
					}
				}
				// Every shot except with the flame bow moves the archer on to the next bow; a refused
				// shot has already moved on above.
				if (a.bowType != ArrowType.FLAME && !event.isCancelled()) {
					a.switchBow();
				}
			}
		}
	}
	
	
	/**
	 * Receives the same ProjectileHitEvent as onProjectileHit, which ignores everything except
	 * eggs. Here only arrows shot by an archer and recorded by bowShoot produce an effect.
	 */
	@EventHandler
	public void onProjectileArcher(ProjectileHitEvent event) {
		if (!(event.getEntity() instanceof Arrow)) 
			return;
		Arrow a = (Arrow) event.getEntity();
		if (!(a.getShooter() instanceof Player))
			return;
		Player p = (Player) a.getShooter();

		if (main.getKitManager().archersHas(p)) {
			Archer ar = main.getKitManager().getArcher(p);
			if (ar.getArrows().containsKey(a.getUniqueId())) {
			switch(ar.getArrows().get(a.getUniqueId())) {	
				case FLAME:
					 if (event.getHitBlock() != null) {
								// Fire is placed in the block directly above the block that was
								// hit.
								event.getHitBlock().getWorld().getBlockAt(event.getHitBlock().getLocation())
								.getRelative(BlockFace.UP).setType(Material.FIRE);

					 }
					 break;
					 
				case ICE:
					 if (event.getHitBlock() != null) {
							// The map keeps each location's original material before it becomes
							// blue ice, so ArcherIceSphere, run once a second, has the previous
							// block types for that sphere of radius 4.
							HashMap<Location, Material> blocks = new HashMap<Location, Material>();
							for (Location b : Utils.sphere(event.getHitBlock().getLocation(), 4, true)) {
								Block f = b.getWorld().getBlockAt(b);
								blocks.put(b, f.getType());
								b.getWorld().getBlockAt(b).setType(Material.BLUE_ICE);
							}
							new ArcherIceSphere(blocks, main).runTaskTimer(main, 0L, 20L);
						 } else {
							// Same as the block case, but centred on the entity that was hit.
							HashMap<Location, Material> blocks = new HashMap<Location, Material>();
								for (Location b : Utils.sphere(event.getHitEntity().getLocation(), 4, true)) {
									Block f = b.getWorld().getBlockAt(b);
									blocks.put(b, f.getType());
									b.getWorld().getBlockAt(b).setType(Material.BLUE_ICE);
								}
							new ArcherIceSphere(blocks, main).runTaskTimer(main, 0L, 20L);
						 }
					 break;
					 
				case LIGHTNING:
					 // A player who is hit gets the strike on themselves. Otherwise a block hit is
					 // struck at the block, and a hit on a non-player entity does nothing.
					 if (event.getHitEntity() instanceof Player) {
								event.getHitEntity().getLocation().getWorld().strikeLightning(event.getHitEntity().getLocation());
								return;
					 }
					if (event.getHitBlock() != null) {
						event.getHitBlock().getLocation().getWorld().strikeLightning(event.getHitBlock().getLocation());
					}
					break;
					
				case GRAVITY:
					if (event.getHitBlock() != null) {
						// Every block in the radius-5 sphere except air, obsidian, lapis ore,
						// redstone ore and netherite blocks becomes a falling block with the same
						// type and data. Each gets a FallingBlocks task that runs every tick. The
						// original is cleared only after the falling copy is spawned, because the
						// type is read from it.
						for (Block b: Utils.getNearbyBlocksInSphere(event.getHitBlock().getLocation(), 5)) {
							if (b.getType() != Material.AIR && b.getType() != Material.OBSIDIAN
									&& b.getType() != Material.LAPIS_ORE && b.getType() != Material.REDSTONE_ORE
									&& b.getType() != Material.NETHERITE_BLOCK) {
								FallingBlock fall = b.getWorld().spawnFallingBlock(new Location(b.getWorld(), b.getX(), b.getY(), b.getZ()), b.getType(), b.getData());
								new FallingBlocks(fall).runTaskTimer(main, 0L, 1L);
								b.setType(Material.AIR);
							}
						}
						// Entities are found in a box reaching 5 blocks each way, not a sphere,
						// and this can include the shooter. Living ones get 60 ticks of Levitation
						// at amplifier 2 and 80 ticks of Slow Falling, so they are still falling
						// slowly after they stop rising.
						for (Entity e: event.getHitBlock().getWorld().getNearbyEntities(event.getHitBlock().getLocation(), 5, 5, 5)) {
							if (e instanceof LivingEntity) {
								LivingEntity f = (LivingEntity) e;
								f.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 60, 2));
								f.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 80, 0));
							}
						}
					} else {
						// Same as the block case, but centred on the entity that was hit.
						for (Block b: Utils.getNearbyBlocksInSphere(event.getHitEntity().getLocation(), 5)) {
							if (b.getType() != Material.AIR && b.getType() != Material.OBSIDIAN
									&& b.getType() != Material.LAPIS_ORE && b.getType() != Material.REDSTONE_ORE
									&& b.getType() != Material.NETHERITE_BLOCK) {
								FallingBlock fall = b.getWorld().spawnFallingBlock(new Location(b.getWorld(), b.getX(), b.getY(), b.getZ()), b.getType(), b.getData());
								new FallingBlocks(fall).runTaskTimer(main, 0L, 1L);
								b.setType(Material.AIR);
							}
						}
						for (Entity e: event.getHitEntity().getWorld().getNearbyEntities(event.getHitEntity().getLocation(), 5, 5, 5)) {
							if (e instanceof LivingEntity) {
								LivingEntity f = (LivingEntity) e;
								f.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 60, 2));
								f.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 80, 0));
							}
						}
					}
					break;
					
				case TELEPORT:
					if (event.getHitEntity() instanceof Player) {
						// Both locations are cloned before either teleport, so the second teleport
						// sends the target to where the shooter stood before the swap.
						Location pLastLoc = p.getLocation().clone();
						Location hitLastLoc = event.getHitEntity().getLocation().clone();
							p.teleport(hitLastLoc);
							event.getHitEntity().teleport(pLastLoc);
							pLastLoc.getWorld().playEffect(pLastLoc, Effect.DRAGON_BREATH, 1);
							p.getWorld().playEffect(hitLastLoc, Effect.DRAGON_BREATH, 1);
					}
					break;
				case CYCLONE:
					// The cyclone arrow's effect is run by the ArcherCyclone task started in
					// bowShoot, so nothing happens here.
					return;
			}
			}
		}
	}
	}
