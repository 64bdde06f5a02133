/*
 * Builds a kit-selection chest menu and the item stacks it shows. Both createKitMenu methods lay
 * out the same 54-slot grid. A black glass-pane frame runs around the edge, and seven kit icons
 * sit inside it; each icon is a material with a colored name, a lore description and one level-1
 * enchantment. One variant opens the menu for a player and the other returns it. Every pane and
 * icon comes from the createItem overloads, which set the name and lore on the item's meta, write
 * the meta back, and only then add enchantments; the class keeps no state, so each call makes new
 * inventories and stacks.
 */
package me.nolan.ctc.utils;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Static helpers only; nothing here is cached, so callers get a new Inventory or ItemStack on
 * every call.
 */
public class KitUtils {

    /**
     * Builds the kit menu and shows it to the given player. Its layout is a copy of the
     * no-argument createKitMenu, so a change to a slot, name or lore line must be made in both or
     * the two menus will differ.
     */
    public static void createKitMenu(Player p) {
        // A null holder makes a chest not tied to any block or entity. The 54 slots form six rows
        // of nine, numbered 0 to 53 left to right and top to bottom. The title carries a bold
        // formatting code in front of the text, so that code is part of the exact title string.
        Inventory kitSelector = Bukkit.createInventory(null, 54, ChatColor.BOLD+"Kit Selector");

        // One pane stack serves for every border slot. The single-space name hides the default
        // item name, and addUnsafeEnchantment lets a curse sit on glass, which gives it the
        // enchanted glint.
        ItemStack pane = createItem(Material.BLACK_STAINED_GLASS_PANE, " ", Enchantment.VANISHING_CURSE);
        // Slots 0 to 8 are the whole top row.
        for(int i = 0; i < 9; ++i) {
            kitSelector.setItem(i, pane);
        }
        // Slots 45 to 53 are the whole bottom row, the sixth row of nine.
        for(int i = 45; i < 54; ++i) {
            kitSelector.setItem(i, pane);
        }
        // Each step of 9 moves down one row, so 9, 18, 27 and 36 fill the left column of rows two
        // to five.
        kitSelector.setItem(9, pane);
        kitSelector.setItem(18, pane);
        kitSelector.setItem(27, pane);
        kitSelector.setItem(36, pane);

        // Slot 17 is the last slot of row two (9 + 8), and adding 9 each time gives the right
        // column down to 44. This leaves slots 10–16, 19–25, 28–34 and 37–43 free for icons.
        kitSelector.setItem(17, pane);
        kitSelector.setItem(26, pane);
        kitSelector.setItem(35, pane);
        kitSelector.setItem(44, pane);

        // Lore lines are shown in list order under the item name. The empty strings make blank
        // spacer lines between the Items, Abilities and Armor sections.
        ArrayList<String> grandmaLore = new ArrayList<>();
        grandmaLore.add("");
        grandmaLore.add(ChatColor.GRAY+"Items:");
        grandmaLore.add(ChatColor.LIGHT_PURPLE+"Healing cookie provides healing to yourself and team!");
        grandmaLore.add(ChatColor.LIGHT_PURPLE+"Right click for teammates, Left click for self");
        grandmaLore.add(ChatColor.GOLD+"Cain of revenge (Knockback VI)");
        grandmaLore.add("");
        grandmaLore.add(ChatColor.GRAY+"Abilities:");
        grandmaLore.add(ChatColor.GREEN+"Knockback Resistance");
        grandmaLore.add(ChatColor.DARK_RED+"Slowness");
        grandmaLore.add("");
        grandmaLore.add(ChatColor.GRAY+"Armor: ");
        grandmaLore.add(ChatColor.AQUA+"High Heels [Diamond Boots]");
        grandmaLore.add(ChatColor.WHITE+"Iron Leggings [Prot II] )");
        // The enchantment only adds the glint to the cookie icon; the four-argument createItem
        // always applies it at level 1.
        ItemStack grandma = createItem(Material.COOKIE, ChatColor.DARK_PURPLE+"Grandma", grandmaLore, Enchantment.KNOCKBACK);
        // Slot 16 is the right end of the second row's inner space, just inside the right border.
        kitSelector.setItem(16, grandma);


        // Splitting one sentence over two lore entries keeps each tooltip line short; each entry
        // is its own line.
        ArrayList<String> snowballerLore = new ArrayList<>();
        snowballerLore.add("");
        snowballerLore.add(ChatColor.GRAY+"Items:");
        snowballerLore.add(ChatColor.AQUA+"Snowball Launcher (Stone Sword)");
        snowballerLore.add(ChatColor.BLUE+"Mobility Tool - Launches player in ");
        snowballerLore.add(ChatColor.BLUE+"facing direction (Wooden Hoe)");
        snowballerLore.add("");
        snowballerLore.add(ChatColor.GRAY+"Abilities:");
        snowballerLore.add(ChatColor.WHITE+"Speed I");
        snowballerLore.add("");
        snowballerLore.add(ChatColor.GRAY+"Armor: ");
        snowballerLore.add(ChatColor.GOLD+"Golden Boots [Feather Falling X]");
        snowballerLore.add(ChatColor.DARK_GRAY+"Leather Leggings");
        snowballerLore.add(ChatColor.DARK_GRAY+"Chainmail Chestplate");
        // Feather Falling is stored under the constant PROTECTION_FALL; here it only marks the
        // snowball icon with a glint.
        ItemStack snowballer = createItem(Material.SNOWBALL, ChatColor.DARK_BLUE+"Snowballer", snowballerLore, Enchantment.PROTECTION_FALL);
        kitSelector.setItem(10, snowballer);

        // Slot 12 follows the spacing of the other second-row icons (10, 12, 14, 16), which leaves
        // an empty slot between each pair.
        ArrayList<String> demoLore = new ArrayList<>();
        demoLore.add("");
        demoLore.add(ChatColor.GRAY+"Items:");
        demoLore.add(ChatColor.DARK_GREEN+"Explosive Eggs (3)");
        demoLore.add(ChatColor.RED+"Incendiary Pressure Plates Mines");
        demoLore.add(ChatColor.DARK_GRAY+"Stone Pickaxe");
        demoLore.add("");
        demoLore.add(ChatColor.GRAY+"Abilities:");
        demoLore.add(ChatColor.DARK_RED+"Sheep Bomb Launcher [Stone Hoe]");
        demoLore.add(ChatColor.DARK_RED+"The Sheep Bomb tracks enemy players");
        demoLore.add(ChatColor.DARK_RED+"and explodes on contact");
        demoLore.add("");
        demoLore.add(ChatColor.GRAY+"Armor: ");
        demoLore.add(ChatColor.DARK_GRAY+"Full Chainmail Armor");
        // The empty string between the two ChatColor values makes the expression string
        // concatenation. Two enum constants cannot be joined with + on their own. The result puts
        // the color code before bold, which lets the bold style take effect.
        ItemStack demolitonist = createItem(Material.TNT, ChatColor.DARK_RED+""+ChatColor.BOLD+"DEMOLITONIST", demoLore, Enchantment.PROTECTION_EXPLOSIONS);
        kitSelector.setItem(12, demolitonist);

        // These lines are only text in the menu; nothing in this class gives the items or builds
        // anything.
        ArrayList<String> buildLore = new ArrayList<>();
        buildLore.add("");
        buildLore.add(ChatColor.GRAY+"Items:");
        buildLore.add(ChatColor.DARK_GRAY+"Wool (256)");
        buildLore.add(ChatColor.DARK_GREEN+"Diamond Shovel");
        buildLore.add("");
        buildLore.add(ChatColor.GRAY+"Abilities:");
        buildLore.add(ChatColor.GREEN+"Diamond Shovel: Autobuild Tool");
        buildLore.add(ChatColor.GREEN+"B1: 5x5 Short Wool Stairs");
        buildLore.add(ChatColor.GREEN+"B2: 25x3 Long Wool Bridge");
        buildLore.add(ChatColor.GREEN+"B3: 7x3 Cylindrical Wool Tower");
        buildLore.add(ChatColor.GREEN+"B4: 10x2 Glass Tunnel");
        buildLore.add("");
        buildLore.add(ChatColor.GRAY+"Armor: ");
        buildLore.add(ChatColor.DARK_GRAY+"Full Leather Armor");
        // Efficiency is stored under the constant DIG_SPEED and is added here only for the glint
        // on the grass block icon.
        ItemStack builder = createItem(Material.GRASS_BLOCK, ChatColor.GREEN+"Builder", buildLore, Enchantment.DIG_SPEED);
        kitSelector.setItem(14, builder);

        // Slot 19 is the first inner slot of the third row (18 is the left border).
        ArrayList<String> spyLore = new ArrayList<>();
        spyLore.add("");
        spyLore.add(ChatColor.GRAY+"Items:");
        spyLore.add(ChatColor.GREEN+"Poison Dagger");
        spyLore.add("");
        spyLore.add(ChatColor.GRAY+"Abilities:");
        spyLore.add(ChatColor.WHITE+"Completely Invisible");
        spyLore.add("");
        spyLore.add(ChatColor.GRAY+"Armor: ");
        spyLore.add(ChatColor.DARK_GRAY+"None");
        spyLore.add(ChatColor.DARK_RED+"Debuffs: ");
        spyLore.add(ChatColor.DARK_GRAY+"Reappear for 2s after damaging or being damaged");
        // Color first, then bold, joined through an empty string as in the demolitionist name.
        spyLore.add(ChatColor.RED+""+ChatColor.BOLD+"Cannot destroy enemy team core");
        // DURABILITY is Unbreaking. The Spy, Engineer and Archer icons all use it, so for those
        // three it is not tied to one kit.
        ItemStack spy = createItem(Material.IRON_SWORD, ChatColor.DARK_GRAY+"Spy", spyLore, Enchantment.DURABILITY);
        kitSelector.setItem(19, spy);

        // Pairs of lines give each ability a name and then a one-line description under it.
        ArrayList<String> engLore = new ArrayList<>();
        engLore.add("");
        engLore.add(ChatColor.GRAY+"Items:");
        engLore.add(ChatColor.GOLD+"Firework Crossbow");
        engLore.add("");
        engLore.add(ChatColor.GRAY+"Abilities:");
        engLore.add(ChatColor.DARK_AQUA+"Deployable Snowman Turret");
        engLore.add(ChatColor.DARK_AQUA+"Attacks nearest enemy players with snowballs");
        engLore.add(ChatColor.GOLD+"Teleporter");
        engLore.add(ChatColor.GOLD+"One per death");
        engLore.add(ChatColor.LIGHT_PURPLE+"Enemy Tracker");
        engLore.add(ChatColor.LIGHT_PURPLE+"Glows enemy team and regenerates teammates");
        engLore.add(ChatColor.WHITE+"Bazooka Juicer");
        engLore.add(ChatColor.WHITE+"Shoots cobweb at enemy players ;)");
        engLore.add("");
        engLore.add(ChatColor.GRAY+"Armor: ");
        engLore.add(ChatColor.DARK_GRAY+"Golden Helmet");
        engLore.add(ChatColor.AQUA+"Diamond Chestplate");
        // Slot 23 is two to the right of the archer at 21, so the third row holds icons at 19, 21
        // and 23.
        ItemStack engineer = createItem(Material.DISPENSER, ChatColor.YELLOW+"Engineer", engLore, Enchantment.DURABILITY);
        kitSelector.setItem(23, engineer);

        // Each bow line has its own color or style. The bold, italic and random-character formats
        // are joined to a color through an empty string.
        ArrayList<String> archLore = new ArrayList<>();
        archLore.add("");
        archLore.add(ChatColor.GRAY+"Items:");
        archLore.add(ChatColor.RED+"Bow: Flame");
        archLore.add(ChatColor.AQUA+"Bow: Ice");
        archLore.add(ChatColor.LIGHT_PURPLE+"Bow: Teleport Swap");
        archLore.add(ChatColor.DARK_GRAY+""+ChatColor.BOLD+"Bow: GRAVITY");
        archLore.add(ChatColor.WHITE+""+ChatColor.ITALIC+"Bow: CYCLONE");
        // The MAGIC format draws the text as constantly changing random glyphs, so this lore line
        // cannot be read in game.
        archLore.add(ChatColor.YELLOW+""+ChatColor.MAGIC+"Bow: Lightning");
        archLore.add("");
        archLore.add("");
        archLore.add(ChatColor.GRAY+"Armor: ");
        archLore.add(ChatColor.DARK_GRAY+"Leather Helmet");
        archLore.add(ChatColor.AQUA+"Golden Chestplate");
        // The archer's lore has two blank lines in a row and no Abilities heading, so its Armor
        // section starts lower than in the other kits.
        ItemStack archer = createItem(Material.BOW, ChatColor.GOLD+"Archer", archLore, Enchantment.DURABILITY);
        kitSelector.setItem(21, archer);

        // Opening this inventory replaces any inventory view the player already has open.
        p.openInventory(kitSelector);
    }

    /**
     * Builds the same menu as createKitMenu(Player) but returns it unopened. The caller can show
     * it to one or more players or compare against it later. Each call creates a separate
     * Inventory with new item stacks.
     */
    public static Inventory createKitMenu() {
        Inventory kitSelector = Bukkit.createInventory(null, 54, ChatColor.BOLD+"Kit Selector");

        // Same frame as in the player variant: top row 0–8, bottom row 45–53, left column 9–36 and
        // right column 17–44.
        ItemStack pane = createItem(Material.BLACK_STAINED_GLASS_PANE, " ", Enchantment.VANISHING_CURSE);
        for(int i = 0; i < 9; ++i) {
            kitSelector.setItem(i, pane);
        }
        for(int i = 45; i < 54; ++i) {
            kitSelector.setItem(i, pane);
        }
        kitSelector.setItem(9, pane);
        kitSelector.setItem(18, pane);
        kitSelector.setItem(27, pane);
        kitSelector.setItem(36, pane);

        kitSelector.setItem(17, pane);
        kitSelector.setItem(26, pane);
        kitSelector.setItem(35, pane);
        kitSelector.setItem(44, pane);

        ArrayList<String> grandmaLore = new ArrayList<>();
        grandmaLore.add("");
        grandmaLore.add(ChatColor.GRAY+"Items:");
        grandmaLore.add(ChatColor.LIGHT_PURPLE+"Healing cookie provides healing to yourself and team!");
        grandmaLore.add(ChatColor.LIGHT_PURPLE+"Right click for teammates, Left click for self");
        grandmaLore.add(ChatColor.GOLD+"Cain of revenge (Knockback VI)");
        grandmaLore.add("");
        grandmaLore.add(ChatColor.GRAY+"Abilities:");
        grandmaLore.add(ChatColor.GREEN+"Knockback Resistance");
        grandmaLore.add(ChatColor.DARK_RED+"Slowness");
        grandmaLore.add("");
        grandmaLore.add(ChatColor.GRAY+"Armor: ");
        grandmaLore.add(ChatColor.AQUA+"High Heels [Diamond Boots]");
        grandmaLore.add(ChatColor.WHITE+"Iron Leggings [Prot II] )");
        // Cookie at slot 16, matching the player variant; the kit positions must stay the same in
        // both methods.
        ItemStack grandma = createItem(Material.COOKIE, ChatColor.DARK_PURPLE+"Grandma", grandmaLore, Enchantment.KNOCKBACK);
        kitSelector.setItem(16, grandma);


        ArrayList<String> snowballerLore = new ArrayList<>();
        snowballerLore.add("");
        snowballerLore.add(ChatColor.GRAY+"Items:");
        snowballerLore.add(ChatColor.AQUA+"Snowball Launcher (Stone Sword)");
        snowballerLore.add(ChatColor.BLUE+"Mobility Tool - Launches player in ");
        snowballerLore.add(ChatColor.BLUE+"facing direction (Wooden Hoe)");
        snowballerLore.add("");
        snowballerLore.add(ChatColor.GRAY+"Abilities:");
        snowballerLore.add(ChatColor.WHITE+"Speed I");
        snowballerLore.add("");
        snowballerLore.add(ChatColor.GRAY+"Armor: ");
        snowballerLore.add(ChatColor.GOLD+"Golden Boots [Feather Falling X]");
        snowballerLore.add(ChatColor.DARK_GRAY+"Leather Leggings");
        snowballerLore.add(ChatColor.DARK_GRAY+"Chainmail Chestplate");
        ItemStack snowballer = createItem(Material.SNOWBALL, ChatColor.DARK_BLUE+"Snowballer", snowballerLore, Enchantment.PROTECTION_FALL);
        kitSelector.setItem(10, snowballer);

        ArrayList<String> demoLore = new ArrayList<>();
        demoLore.add("");
        demoLore.add(ChatColor.GRAY+"Items:");
        demoLore.add(ChatColor.DARK_GREEN+"Explosive Eggs (3)");
        demoLore.add(ChatColor.RED+"Incendiary Pressure Plates Mines");
        demoLore.add(ChatColor.DARK_GRAY+"Stone Pickaxe");
        demoLore.add("");
        demoLore.add(ChatColor.GRAY+"Abilities:");
        demoLore.add(ChatColor.DARK_RED+"Sheep Bomb Launcher [Stone Hoe]");
        demoLore.add(ChatColor.DARK_RED+"The Sheep Bomb tracks enemy players");
        demoLore.add(ChatColor.DARK_RED+"and explodes on contact");
        demoLore.add("");
        demoLore.add(ChatColor.GRAY+"Armor: ");
        demoLore.add(ChatColor.DARK_GRAY+"Full Chainmail Armor");
        ItemStack demolitonist = createItem(Material.TNT, ChatColor.DARK_RED+""+ChatColor.BOLD+"DEMOLITONIST", demoLore, Enchantment.PROTECTION_EXPLOSIONS);
        kitSelector.setItem(12, demolitonist);

        ArrayList<String> buildLore = new ArrayList<>();
        buildLore.add("");
        buildLore.add(ChatColor.GRAY+"Items:");
        buildLore.add(ChatColor.DARK_GRAY+"Wool (256)");
        buildLore.add(ChatColor.DARK_GREEN+"Diamond Shovel");
        buildLore.add("");
        buildLore.add(ChatColor.GRAY+"Abilities:");
        buildLore.add(ChatColor.GREEN+"Diamond Shovel: Autobuild Tool");
        buildLore.add(ChatColor.GREEN+"B1: 5x5 Short Wool Stairs");
        buildLore.add(ChatColor.GREEN+"B2: 25x3 Long Wool Bridge");
        buildLore.add(ChatColor.GREEN+"B3: 7x3 Cylindrical Wool Tower");
        buildLore.add(ChatColor.GREEN+"B4: 10x2 Glass Tunnel");
        buildLore.add("");
        buildLore.add(ChatColor.GRAY+"Armor: ");
        buildLore.add(ChatColor.DARK_GRAY+"Full Leather Armor");
        ItemStack builder = createItem(Material.GRASS_BLOCK, ChatColor.GREEN+"Builder", buildLore, Enchantment.DIG_SPEED);
        kitSelector.setItem(14, builder);

        ArrayList<String> spyLore = new ArrayList<>();
        spyLore.add("");
        spyLore.add(ChatColor.GRAY+"Items:");
        spyLore.add(ChatColor.GREEN+"Poison Dagger");
        spyLore.add("");
        spyLore.add(ChatColor.GRAY+"Abilities:");
        spyLore.add(ChatColor.WHITE+"Completely Invisible");
        spyLore.add("");
        spyLore.add(ChatColor.GRAY+"Armor: ");
        spyLore.add(ChatColor.DARK_GRAY+"None");
        spyLore.add(ChatColor.DARK_RED+"Debuffs: ");
        spyLore.add(ChatColor.DARK_GRAY+"Reappear for 2s after damaging or being damaged");
        spyLore.add(ChatColor.RED+""+ChatColor.BOLD+"Cannot destroy enemy team core");
        ItemStack spy = createItem(Material.IRON_SWORD, ChatColor.DARK_GRAY+"Spy", spyLore, Enchantment.DURABILITY);
        kitSelector.setItem(19, spy);

        ArrayList<String> engLore = new ArrayList<>();
        engLore.add("");
        engLore.add(ChatColor.GRAY+"Items:");
        engLore.add(ChatColor.GOLD+"Firework Crossbow");
        engLore.add("");
        engLore.add(ChatColor.GRAY+"Abilities:");
        engLore.add(ChatColor.DARK_AQUA+"Deployable Snowman Turret");
        engLore.add(ChatColor.DARK_AQUA+"Attacks nearest enemy players with snowballs");
        engLore.add(ChatColor.GOLD+"Teleporter");
        engLore.add(ChatColor.GOLD+"One per death");
        engLore.add(ChatColor.LIGHT_PURPLE+"Enemy Tracker");
        engLore.add(ChatColor.LIGHT_PURPLE+"Glows enemy team and regenerates teammates");
        engLore.add(ChatColor.WHITE+"Bazooka Juicer");
        engLore.add(ChatColor.WHITE+"Shoots cobweb at enemy players ;)");
        engLore.add("");
        engLore.add(ChatColor.GRAY+"Armor: ");
        engLore.add(ChatColor.DARK_GRAY+"Golden Helmet");
        engLore.add(ChatColor.AQUA+"Diamond Chestplate");
        ItemStack engineer = createItem(Material.DISPENSER, ChatColor.YELLOW+"Engineer", engLore, Enchantment.DURABILITY);
        kitSelector.setItem(23, engineer);

        ArrayList<String> archLore = new ArrayList<>();
        archLore.add("");
        archLore.add(ChatColor.GRAY+"Items:");
        archLore.add(ChatColor.RED+"Bow: Flame");
        archLore.add(ChatColor.AQUA+"Bow: Ice");
        archLore.add(ChatColor.LIGHT_PURPLE+"Bow: Teleport Swap");
        archLore.add(ChatColor.DARK_GRAY+""+ChatColor.BOLD+"Bow: GRAVITY");
        archLore.add(ChatColor.WHITE+""+ChatColor.ITALIC+"Bow: CYCLONE");
        archLore.add(ChatColor.YELLOW+""+ChatColor.MAGIC+"Bow: Lightning");
        archLore.add("");
        archLore.add("");
        archLore.add(ChatColor.GRAY+"Armor: ");
        archLore.add(ChatColor.DARK_GRAY+"Leather Helmet");
        archLore.add(ChatColor.AQUA+"Golden Chestplate");
        ItemStack archer = createItem(Material.BOW, ChatColor.GOLD+"Archer", archLore, Enchantment.DURABILITY);
        kitSelector.setItem(21, archer);

        // The menu is returned without being shown to anyone.
        return kitSelector;
    }

    /**
     * The lore list is passed to setLore as it is, with empty strings used as blank lines. The
     * enchantment is always added at level 1.
     */
    public static ItemStack createItem(Material m, String name, ArrayList<String> lore, Enchantment enchantment) {
        ItemStack item = new ItemStack(m);
        // getItemMeta gives a meta object that must be written back with setItemMeta for the name
        // and lore to appear on the stack.
        ItemMeta itemmeta = item.getItemMeta();
        itemmeta.setDisplayName(name);
        itemmeta.setLore(lore);
        item.setItemMeta(itemmeta);
        // The enchantment is added after setItemMeta. Adding it earlier would let the meta write
        // replace it. The unsafe form skips the checks on item type and maximum level.
        item.addUnsafeEnchantment(enchantment, 1);
        return item;
    }

    /**
     * Sets a display name only: no lore, no enchantments, and a stack size of one.
     */
    public static ItemStack createItem(Material m, String name) {
        ItemStack item = new ItemStack(m);
        ItemMeta itemmeta = item.getItemMeta();
        itemmeta.setDisplayName(name);
        item.setItemMeta(itemmeta);
        return item;
    }

    /**
     * The amount goes straight to the ItemStack constructor without a range check, so stack-size
     * limits depend on the caller.
     */
    public static ItemStack createItem(Material m, String name, int amount) {
        ItemStack item = new ItemStack(m, amount);
        ItemMeta itemmeta = item.getItemMeta();
        itemmeta.setDisplayName(name);
        item.setItemMeta(itemmeta);
        return item;
    }

    /**
     * Always enchants at level 1. The border panes use this overload to put a glint on items that
     * could not normally hold the enchantment.
     */
    public static ItemStack createItem(Material m, String name, Enchantment enchantment) {
        ItemStack item = new ItemStack(m);
        ItemMeta itemmeta = item.getItemMeta();
        itemmeta.setDisplayName(name);
        item.setItemMeta(itemmeta);
        item.addUnsafeEnchantment(enchantment, 1);
        return item;
    }

    /**
     * The level is not checked: addUnsafeEnchantment accepts levels above the usual maximum, such
     * as Knockback VI on a stick.
     */
    public static ItemStack createItem(Material m, String name, Enchantment enchantment, int level) {
        ItemStack item = new ItemStack(m);
        ItemMeta itemmeta = item.getItemMeta();
        itemmeta.setDisplayName(name);
        item.setItemMeta(itemmeta);
        item.addUnsafeEnchantment(enchantment, level);
        return item;
    }

    /**
     * Adds two enchantments in order, each at its own level and with the same unchecked rules as
     * the single-enchantment overload.
     */
    public static ItemStack createItem(Material m, String name, Enchantment enchantment, int level, Enchantment secondEnchantment, int secondLevel) {
        ItemStack item = new ItemStack(m);
        ItemMeta itemmeta = item.getItemMeta();
        itemmeta.setDisplayName(name);
        item.setItemMeta(itemmeta);
        item.addUnsafeEnchantment(enchantment, level);
        item.addUnsafeEnchantment(secondEnchantment, secondLevel);
        return item;
    }

    /**
     * Returns a new diamond pickaxe on each call. Its name is black, bold and in the random-glyph
     * format, so the eight characters show as scrambled symbols. The three-argument overload adds
     * Efficiency at level 1.
     */
    public static ItemStack getCoreCrusher() {
        return KitUtils.createItem(Material.DIAMOND_PICKAXE,
                ChatColor.BLACK+""+ChatColor.BOLD+""+ChatColor.MAGIC+"IIIIIIII", Enchantment.DIG_SPEED);
    }

}
