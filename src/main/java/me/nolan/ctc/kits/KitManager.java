/*
 * Keeps one list per kit type, each with calls to register, look up by player, test membership,
 * remove and clear. Kit constructors add themselves here, and lookups match a player by UUID
 * against each kit's stored player, scanning in insertion order. getKit and anyKitHas combine all
 * seven lists, and clearAll empties them together.
 */
package me.nolan.ctc.kits;

import java.util.ArrayList;

import me.nolan.ctc.Main;

import org.bukkit.entity.Player;

public class KitManager{

	/*
	 * All kits will be able to be added and
	 * removed.
	 * Also any kit the player has can be
	 * returned with just the player.
	 */

	Main main;

	/**
	 * Every kit section below repeats the Builder pattern with its own list and element type.
	 */
	public KitManager(Main main) {
		this.main = main;
	}

	//=====BUILDER=====//
	private ArrayList<Builder> builders = new ArrayList<Builder>();
	/**
	 * Returns the live list, so changes made by the caller change what this manager holds.
	 */
	public ArrayList<Builder> getBuilders() {
		return builders;
	}
	public void clearBuilders() {
		builders.clear();
	}
	/**
	 * Scans every builder and returns on the first match; an empty list gives false.
	 */
	public boolean buildersHas(Player p){
		for(Builder b : builders){
			// Comparing UUIDs matches the account even when the Player object passed in is a
			// different instance from the stored one.
			if(p.getUniqueId().equals(b.getP().getUniqueId())){
				return true;
			}
		}
		return false;
	}
	public Builder getBuilder(Player p){
		for(Builder b : builders){
			if(p.getUniqueId().equals(b.getP().getUniqueId())){
				return b;
			}
		}
		// Null means the player has no Builder kit, so callers must check before using the result.
		return null;
	}
	public void addBuilder(Builder b){
		builders.add(b);
	}
	public boolean removeBuilder(Builder b){
		// List.remove drops only the first element equal to b and reports whether one was found.
		if(builders.remove(b)){
			return true;
		}else{
			return false;
		}
	}

	//=====DEMOLITIONIST=====//
	private ArrayList<Demolitionist> demos = new ArrayList<Demolitionist>();
	public ArrayList<Demolitionist> getDemos() {
		return demos;
	}
	public void clearDemos() {
		demos.clear();
	}
	public boolean demosHas(Player p){
		for(Demolitionist d : demos){
			if(p.getUniqueId().equals(d.getP().getUniqueId())){
				return true;
			}
		}
		return false;
	}
	public Demolitionist getDemo(Player p){
		for(Demolitionist d : demos){
			if(p.getUniqueId().equals(d.getP().getUniqueId())){
				return d;
			}
		}
		return null;
	}
	public void addDemo(Demolitionist d){
		demos.add(d);
	}
	public boolean removeDemo(Demolitionist d){
		if(demos.remove(d)){
			return true;
		}else{
			return false;
		}
	}

	//=====GRANDMA=====//
	private ArrayList<Grandma> grandmas = new ArrayList<Grandma>();
	public ArrayList<Grandma> getGrandmas() {
		return grandmas;
	}
	public void clearGrandmas() {
		grandmas.clear();
	}
	public boolean grandmasHas(Player p){
		for(Grandma gma : grandmas){
			if(p.getUniqueId().equals(gma.getP().getUniqueId())){
				return true;
			}
		}
		return false;
	}
	public Grandma getGrandma(Player p){
		for(Grandma gma : grandmas){
			if(p.getUniqueId().equals(gma.getP().getUniqueId())){
				return gma;
			}
		}
		return null;
	}
	public void addGrandma(Grandma gma){
		grandmas.add(gma);
	}
	public boolean removeGrandma(Grandma gma){
		if(grandmas.remove(gma)){
			return true;
		}else{
			return false;
		}
	}

	//=====Snowballer=====//
	private ArrayList<Snowballer> snowballers = new ArrayList<Snowballer>();
	public ArrayList<Snowballer> getSnowballers() {
		return snowballers;
	}
	public void clearSnowballers() {
		snowballers.clear();
	}
	public boolean snowballersHas(Player p){
		for(Snowballer o : snowballers){
			if(p.getUniqueId().equals(o.getP().getUniqueId())){
				return true;
			}
		}
		return false;
	}
	public Snowballer getSnowballer(Player p){
		for(Snowballer o : snowballers){
			if(p.getUniqueId().equals(o.getP().getUniqueId())){
				return o;
			}
		}
		return null;
	}
	public void addSnowballer(Snowballer o){
		snowballers.add(o);
	}
	public boolean removeSnowballer(Snowballer o){
		if(snowballers.remove(o)){
			return true;
		}else{
			return false;
		}
	}

	//=====SPY=====//
	private ArrayList<Spy> spies = new ArrayList<Spy>();
	public ArrayList<Spy> getSpies() {
		return spies;
	}
	/**
	 * The argument is ignored; this empties the manager's own spy list, the same as the
	 * no-argument overload.
	 */
	public void clearSpies(ArrayList<Spy> spies) {
		this.spies.clear();
	}
	public boolean spiesHas(Player p){
		for(Spy sp : spies){
			if(p.getUniqueId().equals(sp.getP().getUniqueId())){
				return true;
			}
		}
		return false;
	}
	public Spy getSpy(Player p){
		for(Spy sp : spies){
			if(p.getUniqueId().equals(sp.getP().getUniqueId())){
				return sp;
			}
		}
		return null;
	}
	public void addSpy(Spy sp){
		spies.add(sp);
	}
	public boolean removeSpy(Spy sp){
		if(spies.remove(sp)){
			return true;
		}else{
			return false;
		}
	}
	public void clearSpies(){
		spies.clear();
	}

	//=====ARCHER=====//
	private ArrayList<Archer> archers = new ArrayList<Archer>();
	public ArrayList<Archer> getArchers() {
		return archers;
	}
	public void clearArchers() {
		archers.clear();
	}
	public boolean archersHas(Player p){
		for(Archer a : archers){
			if(p.getUniqueId().equals(a.getP().getUniqueId())){
				return true;
			}
		}
		return false;
	}
	public Archer getArcher(Player p){
		for(Archer a : archers){
			if(p.getUniqueId().equals(a.getP().getUniqueId())){
				return a;
			}
		}
		return null;
	}
	public void addArcher(Archer a){
		archers.add(a);
	}
	public boolean removeArcher(Archer a){
		if(archers.remove(a)){
			return true;
		}else{
			return false;
		}
	}

	//=====Engineer=====//
	private ArrayList<Engineer> engineers = new ArrayList<Engineer>();

	public ArrayList<Engineer> getEngineers() {
		return engineers;
	}
	public void clearEngineers() {
		engineers.clear();
	}
	public boolean engineersHas(Player p){
		for(Engineer e : engineers){
			if(p.getUniqueId().equals(e.getP().getUniqueId())){
				return true;
			}
		}
		return false;
	}
	public Engineer getEngineer(Player p){
		for(Engineer e : engineers){
			if(p.getUniqueId().equals(e.getP().getUniqueId())){
				return e;
			}
		}
		return null;
	}
	public void addEngineer(Engineer e){
		engineers.add(e);
	}
	public boolean removeEngineer(Engineer e){
		if(engineers.remove(e)){
			return true;
		}else{
			return false;
		}
	}

	//=====UTIL
	public boolean anyKitHas(Player p){
		// Every list is checked even after a hit, and the result is true if the player is in at
		// least one of them.
		boolean isHe = false;
		// The lists are tested in the same order that getKit uses.
		if(buildersHas(p)){
			isHe = true;
		}if(grandmasHas(p)){
			isHe = true;
		}if(snowballersHas(p)){
			isHe = true;
		}if(demosHas(p)){
			isHe = true;
		}if(spiesHas(p)){
			isHe = true;
		}if(archersHas(p)){
			isHe = true;
		}if(engineersHas(p)){
			isHe = true;
		}
		return isHe;
	}

	/**
	 * Checks run in a fixed order and each hit overwrites found, so a player in several lists gets
	 * the kit from the last one checked: a player who is both a Builder and an Engineer yields the
	 * Engineer. Returns null when no list holds the player.
	 */
	public Kit getKit(Player p){
		Kit found = null;
		if(buildersHas(p)){
			found = getBuilder(p);
		}if(grandmasHas(p)){
			found = getGrandma(p);
		}if(snowballersHas(p)){
			found = getSnowballer(p);
		}if(demosHas(p)){
			found = getDemo(p);
		}if(spiesHas(p)){
			found = getSpy(p);
		}if(archersHas(p)){
			found = getArcher(p);
		}if(engineersHas(p)){
			found = getEngineer(p);
		}
		return found;
	}

	public void removeAll(){
		
	}

	/**
	 * Empties all seven lists; the kit objects and the players' items and effects are left as they
	 * are.
	 */
	public void clearAll(){
		builders.clear();
		grandmas.clear();
		demos.clear();
		spies.clear();
		snowballers.clear();
		engineers.clear();
		archers.clear();
	}



}
