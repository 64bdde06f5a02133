/*
 * Wraps the "red" and "blue" teams of the server's main scoreboard, where membership is kept by
 * player name. It reads per-world spawn and center points from the plugin config under keys
 * prefixed with the world name. distributeTeam balances online players across the teams, and
 * handlePlayer then teleports each one and opens the kit menu.
 */
package me.nolan.ctc.teams;

import me.nolan.ctc.Main;
import me.nolan.ctc.utils.KitUtils;
import me.nolan.ctc.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CTCTeam {
	private Main main;
	/**
	 * Copied once from main.world in the constructor, so later changes to that field are not seen
	 * here.
	 */
	String world;
	
	public CTCTeam(Main main) { 
		this.main = main; 
		world = main.world;
	}

	public String getTeam(Player p) {
		if (redHasPlayer(p)) return "red";
		else if (blueHasPlayer(p)) return "blue";
		else return "none";
	}
	
	public boolean redHasPlayer(Player p) {
		// Both teams must already be registered on the main scoreboard, since getTeam returns null
		// for an unknown name.
		if (mainBoard().getTeam("red").hasEntry(p.getName())) return true;
		else return false;
	}
	
	public boolean blueHasPlayer(Player p) {
		if (mainBoard().getTeam("blue").hasEntry(p.getName())) return true;
		else return false;
	}
	
	public int redSize() { return mainBoard().getTeam("red").getSize(); };
	public int blueSize() { return mainBoard().getTeam("blue").getSize(); };
	
	public Scoreboard mainBoard () { return Bukkit.getScoreboardManager().getMainScoreboard(); }

	public void distributeTeam() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			// Sizes are read fresh on every pass so each assignment counts earlier ones; ties go
			// to blue, so with 0 red and 0 blue the first player joins blue and the second joins
			// red.
			int redSize = redSize();
			int blueSize = blueSize();
			
			Utils.broadcastMessage("Red: " + redSize + " Blue: " + blueSize);
			
			if (redSize >= blueSize) {
				Utils.broadcastMessage("Added blue: " + p.getName());
				addPlayerBlue(p);
			}
			else {
				Utils.broadcastMessage("Added red: " + p.getName());
				addPlayerRed(p);
			}
			
			
			handlePlayer(p);	
		}
	}
	
	public void addPlayerRed(Player p) {
		getRed().addEntry(p.getName());
	}
	
	public void addPlayerBlue(Player p) {
		getBlue().addEntry(p.getName());
	}
	
	public Team getRed() { return mainBoard().getTeam("red"); }
	
	public Team getBlue() { return mainBoard().getTeam("blue"); }
	
	public Location getRedSpawn() {
		// Missing config keys read as 0.0, and Bukkit.getWorld gives null if no world with that
		// name is loaded.
		double x = main.config.getDouble(world + ".red.x");
		double y = main.config.getDouble(world + ".red.y");
		double z = main.config.getDouble(world + ".red.z");
		float yaw = (float) main.config.getDouble(world + ".red.yaw");
		float pitch = (float) main.config.getDouble(world + ".red.pitch");
		Location loc = new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
		return loc;
	}
	
	public Location getBlueSpawn() {
		double x = main.config.getDouble(world + ".blue.x");
		double y = main.config.getDouble(world + ".blue.y");
		double z = main.config.getDouble(world + ".blue.z");
		float yaw = (float) main.config.getDouble(world + ".blue.yaw");
		float pitch = (float) main.config.getDouble(world + ".blue.pitch");
		Location loc = new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
		return loc;
	}
	
	public Location getCenter() {
		double x = main.config.getDouble(world + ".center.x");
		double y = main.config.getDouble(world + ".center.y");
		double z = main.config.getDouble(world + ".center.z");
		Location loc = new Location(Bukkit.getWorld(world), x, y, z);
		return loc;
	}
	
	public void handlePlayer(Player p) {			
		// A player on neither team is not moved but still gets the kit menu.
		if (redHasPlayer(p)) p.teleport(getRedSpawn()); 
		else if(blueHasPlayer(p)) p.teleport(getBlueSpawn()); 
		KitUtils.createKitMenu(p);
	}
}
