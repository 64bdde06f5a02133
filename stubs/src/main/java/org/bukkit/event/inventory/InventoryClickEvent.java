/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {
    private final ItemStack current;

    public InventoryClickEvent(InventoryView view, ItemStack current) {
        super(view);
        this.current = current;
    }

    public HumanEntity getWhoClicked() { return getPlayer(); }
    public ItemStack getCurrentItem() { return current; }
}
