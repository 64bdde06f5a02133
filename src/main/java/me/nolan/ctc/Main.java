/*
 * Runs a two-team capture game on a Bukkit server. Enabling creates the team helper, makes sure
 * the red and blue scoreboard teams exist, builds the event listener objects, loads the config and
 * only then creates the kit manager. The /ctc command works only for operator players. It writes
 * per-world spawn and center positions into config under keys such as "<world>.red.x", starts the
 * lobby countdown, hands out kits and test items, and can end a round. winGame tears a round down:
 * it cancels this plugin's scheduled tasks, resets every online player, rebuilds the game world
 * from its backup and re-creates the teams.
 */
package me.nolan.ctc;

import io.netty.buffer.Unpooled;

import java.util.Set;

import me.nolan.ctc.entity.SnowmanTurret;
import me.nolan.ctc.events.BlockEvents;
import me.nolan.ctc.events.EntityDamage;
import me.nolan.ctc.events.EntityTrack;
import me.nolan.ctc.events.PlayerEvents;
import me.nolan.ctc.events.PlayerInteraction;
import me.nolan.ctc.events.PlayerInventory;
import me.nolan.ctc.events.PlayerNetwork;
import me.nolan.ctc.kits.Builder;
import me.nolan.ctc.kits.Demolitionist;
import me.nolan.ctc.kits.Grandma;
import me.nolan.ctc.kits.KitManager;
import me.nolan.ctc.kits.Snowballer;
import me.nolan.ctc.kits.Spy;
import me.nolan.ctc.tasks.GameLobby;
import me.nolan.ctc.tasks.SheepBombTimer;
import me.nolan.ctc.teams.CTCTeam;
import me.nolan.ctc.utils.KitUtils;
import me.nolan.ctc.utils.Utils;

import net.minecraft.server.v1_16_R3.DataWatcher;
import net.minecraft.server.v1_16_R3.EntityPlayer;
import net.minecraft.server.v1_16_R3.EntityTypes;
import net.minecraft.server.v1_16_R3.PacketDataSerializer;
import net.minecraft.server.v1_16_R3.PacketPlayOutEntityMetadata;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowman;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class Main extends JavaPlugin {
	
	// Stating that we are starting the game or not
	public boolean gameStart = false;
	/**
	 * Created first in onEnable, before any listener is constructed with this instance.
	 */
	public CTCTeam ctcTeam;
	/**
	 * Stays null while the listeners in onEnable are constructed, because it is assigned only
	 * after the config is loaded.
	 */
	public KitManager kitManager;
	/**
	 * Reset to 0 by winGame; the setcenter subcommand writes the config, not this field.
	 */
	public int center = 0;
	/**
	 * Name of the world that winGame deletes and then re-clones from backupWorld.
	 */
	public String world = "NetherIce";
	public String backupWorld = "NetherIce_Backup";
	public FileConfiguration config;
	
	public void onEnable() {
		ctcTeam = new CTCTeam(this);
		generateTeams();
		getLogger().info("CTC has been enabled!");
		new BlockEvents(this);
		new PlayerEvents(this);
		new PlayerInteraction(this);
		new PlayerInventory(this);
		new PlayerNetwork(this);
		new EntityDamage(this);
		new EntityTrack(this);
		// Writes the bundled default config to the data folder if none exists, so getConfig on the
		// next line sees it.
		saveDefaultConfig();
		config = getConfig();
		kitManager = new KitManager(this);
	}
	
	public void onDisable() {
		getLogger().info("CTC has been disabled!");
	}
	
	/**
	 * Returns false for a non-player sender, a missing subcommand or a non-operator, and Bukkit
	 * then shows the command's usage text; unknown subcommands fall through and return true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ctc")) {
			if (!(sender instanceof Player)) {
				return false;
			}
			Player p = (Player) sender;
			if (p.isOp()) {
				if (args.length == 0) {
					return false;
				}
				
				// Stores the exact position plus facing, with yaw and pitch widened from float to
				// double; standing at x 10.5 in NetherIce stores NetherIce.red.x = 10.5.
				if (args[0].equalsIgnoreCase("setRedSpawn")) {
					Location loc = p.getLocation();
					World w = loc.getWorld();
					double x = loc.getX();
					double y = loc.getY();
					double z = loc.getZ();
					double yaw = loc.getYaw();
					double pitch = loc.getPitch();
					
					config.set(w.getName() + ".red.x", x);
					config.set(w.getName() + ".red.y", y);
					config.set(w.getName() + ".red.z", z);
					config.set(w.getName() + ".red.yaw", yaw);
					config.set(w.getName() + ".red.pitch", pitch);
					// Saved at once so the spawn survives a restart.
					saveConfig();
					
					p.sendMessage(Utils.prefix + ChatColor.RED + "Red spawn set!");
					
				} else if (args[0].equalsIgnoreCase("setBlueSpawn")) {
					Location loc = p.getLocation();
					World w = loc.getWorld();
					double x = loc.getX();
					double y = loc.getY();
					double z = loc.getZ();
					double yaw = loc.getYaw();
					double pitch = loc.getPitch();
					
					config.set(w.getName() + ".blue.x", x);
					config.set(w.getName() + ".blue.y", y);
					config.set(w.getName() + ".blue.z", z);
					config.set(w.getName() + ".blue.yaw", yaw);
					config.set(w.getName() + ".blue.pitch", pitch);
					saveConfig();
					
					p.sendMessage(Utils.prefix + ChatColor.BLUE + "Blue spawn set!");		
				} else if (args[0].equalsIgnoreCase("kit")) {
					KitUtils.createKitMenu(p);
				} else if (args[0].equalsIgnoreCase("builder")) {
					// The kit object is created with the player and not stored here.
					new Builder(this, p);
					p.sendMessage("Builder");
					return true;
				} else if (args[0].equalsIgnoreCase("snowballer")) {
					new Snowballer(this, p);
					p.sendMessage("Snowballer");
					return true;
				} else if (args[0].equalsIgnoreCase("grandma")) {
					new Grandma(this, p);
					p.sendMessage("Grandma");
					return true;
				} else if (args[0].equalsIgnoreCase("demolitionist")) {
					new Demolitionist(this, p);
					p.sendMessage("Demolitionist");
				} else if (args[0].equalsIgnoreCase("spy")) {
					new Spy(this, p);
				} else if (args[0].equalsIgnoreCase("setcenter")) {
					// Block coordinates are floored, so standing at 12.7, 64.0, -3.2 stores 12.0,
					// 64.0 and -4.0.
					Location loc = p.getLocation();
					World w = loc.getWorld();
					double x = loc.getBlockX();
					double y = loc.getBlockY();
					double z = loc.getBlockZ();
					
					config.set(w.getName() + ".center.x", x);
					config.set(w.getName() + ".center.y", y);
					config.set(w.getName() + ".center.z", z);
					saveConfig();
					
					p.sendMessage(Utils.prefix + ChatColor.GRAY + "Center set!");
				} else if (args[0].equalsIgnoreCase("start")) {
					// Runs the lobby task with the value 10, with no delay and then every 20
					// ticks, which is once a second at the normal tick rate.
					new GameLobby(this, 10).runTaskTimer(this, 0, 20);
					
				} else if (args[0].equalsIgnoreCase("deregister")) {
					if (ctcTeam.getRed() != null) {
						ctcTeam.getRed().unregister();
					}
					if (ctcTeam.getBlue() != null) {
						ctcTeam.getBlue().unregister();
					}
				} else if (args[0].equalsIgnoreCase("yaml")) {
					// getKeys(true) returns every nested path. Keeping only paths without a dot
					// leaves the top-level keys, which the set subcommands create as world names.
					Set<String> worlds = config.getKeys(true);
					for (String s : worlds) {
						if (!s.contains(".")) {
							Utils.broadcastMessage(s);
						}
					}
					return true;
				} else if (args[0].equalsIgnoreCase("win")) {
					winGame(p);
				} else if (args[0].equalsIgnoreCase("crusher")) {
					p.getInventory().addItem(KitUtils.getCoreCrusher());
				} else if (args[0].equalsIgnoreCase("sheep")) {
					// Starts a timer for this player, with no delay and then every 12 ticks.
					new SheepBombTimer(this, p).runTaskTimer(this, 0, 12);
				} else if (args[0].equalsIgnoreCase("snowman")) {
					CraftWorld w = (CraftWorld) p.getLocation().getWorld();
					// Spawns the custom snow golem at the sender's position, then fills its health
					// through the Bukkit wrapper.
					SnowmanTurret s = new SnowmanTurret(EntityTypes.SNOW_GOLEM, w.getHandle(), p.getLocation(), true, this);
					Snowman s1 = (Snowman) s.getBukkitEntity();
					s1.setHealth(s1.getMaxHealth());
				} else if (args[0].equalsIgnoreCase("glow")) {
					if (args.length < 2) {
						return false;
					}
					// The sender is the glowing player and the named player gets the packet. If no
					// online player matches, the lookup gives null, and the failing cast inside
					// setGlowing is swallowed by its own catch.
					Player glower = Bukkit.getPlayer(args[1]);
					try {
						setGlowing(p, glower, true);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
				} else if (args[0].equalsIgnoreCase("off")) {
					// Only clears the sender's server-side flag; no packet is sent to a particular
					// viewer.
					p.setGlowing(false);
				} else if (args[0].equalsIgnoreCase("skyzone")) {
					
				}
			} else {
				p.sendMessage("Please contact Jordan for permissions");
				return false;
			}
			
			
			return true;
		}
		return false;
	}
	
	public boolean isGameStart() {
		return gameStart;
	}
	
	public void setGameStart(boolean gameStart) {
		this.gameStart = gameStart;
	}
	
	/**
	 * Returns if either team already exists, so both are registered only when both names are free;
	 * this keeps registerNewTeam from being called with a taken name.
	 */
	public void generateTeams() {
		// If they already exist don't recreate
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getMainScoreboard();
		if (board.getTeam("red") != null) {
			return;
		}
		if (board.getTeam("blue") != null) {
			return;
		}
		
		
		Team red = board.registerNewTeam("red");
		Team blue = board.registerNewTeam("blue");
		red.setPrefix(ChatColor.RED + "");
		blue.setPrefix(ChatColor.BLUE + "");
		red.setDisplayName(ChatColor.RED + "Red");
		blue.setDisplayName(ChatColor.BLUE + "Blue");
		red.setAllowFriendlyFire(false);
		blue.setAllowFriendlyFire(false);
		red.setColor(ChatColor.RED);
		blue.setColor(ChatColor.BLUE);
		
		// Teammates pass through each other and can see teammates who are invisible.
		red.setOption(Team.Option.COLLISION_RULE, Team.OptionStatus.NEVER);
		blue.setOption(Team.Option.COLLISION_RULE, Team.OptionStatus.NEVER);
		red.setCanSeeFriendlyInvisibles(true);
		blue.setCanSeeFriendlyInvisibles(true);
	}
	
	public CTCTeam getCTCTeam() {
		return ctcTeam;
	}
	
	public KitManager getKitManager() {
		return kitManager;
	}
	
	public void setKitManager(KitManager kitManager) {
		this.kitManager = kitManager;
	}
	
	public void winGame(Player p) {
		// Stops every task scheduled by this plugin, including the lobby and sheep timers started
		// from the command.
		Bukkit.getScheduler().cancelTasks(this);
		gameStart = false;
		// The two checks are independent, so a player on neither team triggers no winner message.
		if (ctcTeam.blueHasPlayer(p)) {
			Utils.broadcastMessage(ChatColor.BLUE + "The winner is the blue team! MVP: " + p.getName());
		}
		if (ctcTeam.redHasPlayer(p)) {
			Utils.broadcastMessage(ChatColor.RED + "The winner is the red team! MVP: " + p.getName());
		}
		// Both teams are removed here so that generateTeams at the end finds neither name and
		// registers fresh ones.
		ctcTeam.getRed().unregister();
		ctcTeam.getBlue().unregister();
		
		getKitManager().clearBuilders();
		getKitManager().clearDemos();
		getKitManager().clearGrandmas();
		getKitManager().clearSnowballers();
		// Everyone is moved to the "spawn" world's spawn point before the game world is deleted,
		// so no player is left inside it.
		for (Player pAll : Bukkit.getOnlinePlayers()) {
			pAll.closeInventory();
			Utils.restorePlayer(pAll);
			Utils.clearInventory(pAll);
			pAll.teleport(Bukkit.getWorld("spawn").getSpawnLocation());
		}
		// Reset the game world from its backup
		getServer().dispatchCommand(Bukkit.getConsoleSender(), "mvdelete " + world);
		// Delete, confirm, then clone must run in this order: the clone recreates the same world
		// name from the backup.
		getServer().dispatchCommand(Bukkit.getConsoleSender(), "mvconfirm");
		getServer().dispatchCommand(Bukkit.getConsoleSender(), "mvclone " + backupWorld + " " + world);
		
		
		// Cleared after the world reset. Like the per-kit clears above, this runs only after the
		// tasks have been cancelled.
		getKitManager().clearAll();
		generateTeams();
		center = 0;
	}
	
	public int getCenter() {
		return center;
	}
	
	public void setCenter(int center) {
		this.center = center;
	}
	
	/**
	 * Sets glowingPlayer's glowing flag to glow and sends its metadata only to sendPacketPlayer's
	 * connection, so only that client receives the update. Any exception is swallowed and nothing
	 * is sent.
	 */
	public void setGlowing(Player glowingPlayer, Player sendPacketPlayer, boolean glow)
	{
	    // The whole body sits in one try, so a failure at any step, including a null player cast,
	    // returns without sending a packet.
	    try {
	    	
	    // Get the `EntityPlayer` of the glowing player.
	    EntityPlayer entityPlayer = ((CraftPlayer) glowingPlayer).getHandle();

	    // Get `DataWatcher`, which manages entity's metadata.
	    DataWatcher dataWatcher = entityPlayer.getDataWatcher();

	    // Set the glowing flag, which the metadata below carries.
	    glowingPlayer.setGlowing(glow);

	    // Create data serializer.
	    PacketDataSerializer dataSerializer = new PacketDataSerializer(Unpooled.buffer());

	    PacketDataSerializer.a(64);

	    DataWatcher.a(dataSerializer);

	    // Create the protocol's packet that will update the entity's metadata.
	    PacketPlayOutEntityMetadata metadataPacket = new PacketPlayOutEntityMetadata(glowingPlayer.getEntityId(),
	            dataWatcher, true);

	    // Send the packet.
	    ((CraftPlayer) sendPacketPlayer).getHandle().playerConnection.sendPacket(metadataPacket);
	    } catch (Exception e) {
	    	return;
	    }
	}
}
