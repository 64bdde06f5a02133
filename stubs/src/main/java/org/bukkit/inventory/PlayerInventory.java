/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots, four armour pieces and the held slot. */
public class PlayerInventory extends Inventory {
    private ItemStack[] armor = new ItemStack[4];
    private int held;

    public PlayerInventory() { super(36, "Crafting"); }

    public ItemStack getItemInMainHand() {
        ItemStack i = getItem(held);
        return i == null ? new ItemStack(Material.AIR) : i;
    }

    public int getHeldItemSlot() { return held; }
    public void setHeldItemSlot(int slot) { held = slot; }
    public ItemStack[] getArmorContents() { return armor.clone(); }
    public void setArmorContents(ItemStack[] items) { armor = items == null ? new ItemStack[4] : items.clone(); }
    public void setBoots(ItemStack i) { armor[0] = i == null ? null : i.clone(); }
    public void setLeggings(ItemStack i) { armor[1] = i == null ? null : i.clone(); }
    public void setChestplate(ItemStack i) { armor[2] = i == null ? null : i.clone(); }
    public void setHelmet(ItemStack i) { armor[3] = i == null ? null : i.clone(); }

    @Override
    public void clear() {
        super.clear();
        setArmorContents(null);
    }
}
