/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView view;
    private GameMode gameMode = GameMode.SURVIVAL;

    public HumanEntity(Location location) { super(location, EntityType.PLAYER, 20); }

    public PlayerInventory getInventory() { return inventory; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode mode) { gameMode = mode; }

    /** The open view, or null when only the player's own inventory is open. */
    public InventoryView getOpenView() { return view; }

    /** Closes what is open first, then fires InventoryOpenEvent; the view opens unless it is cancelled. */
    public InventoryView openInventory(Inventory inv) {
        if (view != null) {
            Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
            view = null;
        }
        InventoryView v = new InventoryView(this, inv);
        InventoryOpenEvent e = new InventoryOpenEvent(v);
        Bukkit.getServer().getPluginManager().callEvent(e);
        if (e.isCancelled()) return null;
        view = v;
        Bukkit.getServer().print("[open " + getName() + "] " + v.getTitle());
        return v;
    }

    public void closeInventory() {
        if (view == null) return;
        InventoryView v = view;
        Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(v));
        view = null;
        Bukkit.getServer().print("[close " + getName() + "]");
    }
}
