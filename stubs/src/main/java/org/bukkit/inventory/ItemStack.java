/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/** Type, amount and meta; the enchantments are kept in the meta. */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(ItemStack other) {
        this(other.type, other.amount);
        setItemMeta(other.meta);
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }

    /** A copy of the meta, or null for AIR. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) return null;
        if (meta != null) return meta.clone();
        return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta m) {
        meta = m == null ? null : m.clone();
        return true;
    }

    public void addEnchantment(Enchantment e, int level) { addUnsafeEnchantment(e, level); }

    public void addUnsafeEnchantment(Enchantment e, int level) {
        ItemMeta m = getItemMeta();
        m.addEnchant(e, level, true);
        setItemMeta(m);
    }

    /** Same type and meta, whatever the amount. */
    public boolean isSimilar(ItemStack o) {
        return o != null && type == o.type && Objects.equals(getItemMeta(), o.getItemMeta());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && isSimilar((ItemStack) o) && amount == ((ItemStack) o).amount;
    }

    @Override
    public int hashCode() { return Objects.hash(type, amount); }

    @Override
    public ItemStack clone() { return new ItemStack(this); }

    @Override
    public String toString() {
        ItemMeta m = getItemMeta();
        return type + " x" + amount + (m == null ? "" : m.toString());
    }
}
