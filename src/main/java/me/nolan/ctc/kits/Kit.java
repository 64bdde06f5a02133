/*
 * Shared setup for every kit: the constructor puts the player on a team, picks the matching wool,
 * schedules the wool gift and grants speed. Subclass constructors run their own equipment code
 * only after this returns.
 */
package me.nolan.ctc.kits;

import me.nolan.ctc.Main;
import me.nolan.ctc.teams.CTCTeam;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Team;

public abstract class Kit{

	//Constructor

	public Kit(Main main, Player p){
		this.main = main;
		this.ctc = main.getCTCTeam();
		this.p = p;
		// Any player not on red is treated as blue, including a player on neither team.
		if(ctc.redHasPlayer(p)){
			setTeam(ctc.getRed());
			woolType = Material.RED_WOOL;
		}else{
			setTeam(ctc.getBlue());
			woolType = Material.BLUE_WOOL;
		}
		// The 5-tick delay lets the subclass fill its fixed slots first, so addItem puts the two
		// 64-wool stacks into whatever slots remain.
		main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable(){
			public void run() {
				p.getInventory().addItem(new ItemStack(woolType, 64));
				p.getInventory().addItem(new ItemStack(woolType, 64));
			}
		}, 5);
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 0));
	}

	//All kits will have the following variables

	public Player p;
	public Team team;
	public Main main;
	public CTCTeam ctc;
	public Material woolType;

	//All kits will have access to the following methods.

	public Player getP() {
		return p;
	}

	public Team getTeam() {
		return team;
	}

	public void setTeam(Team team) {
		this.team = team;
	}

}
