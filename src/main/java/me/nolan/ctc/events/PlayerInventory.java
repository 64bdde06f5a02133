/*
 * Handles the game's inventory events and menus; the listener registers itself when it is built. A
 * click in the "Build Selector" menu starts one Builder build task, but only if the player holds
 * enough wool and that build's flag is true. A click in the bold "Kit Selector" menu gives the
 * player a kit, and once the game has started it may also add a core crusher. Closing that menu
 * mid-game with no kit falls back to Grandma. While gameStart is set, clicks, drops and item wear
 * are all cancelled.
 */
package me.nolan.ctc.events;

import me.nolan.ctc.Main;
import me.nolan.ctc.kits.Archer;
import me.nolan.ctc.kits.Builder;
import me.nolan.ctc.kits.Demolitionist;
import me.nolan.ctc.kits.Engineer;
import me.nolan.ctc.kits.Grandma;
import me.nolan.ctc.kits.Snowballer;
import me.nolan.ctc.kits.Spy;
import me.nolan.ctc.tasks.BuildBridge;
import me.nolan.ctc.tasks.BuildStair;
import me.nolan.ctc.tasks.BuildTower;
import me.nolan.ctc.tasks.BuildTunnel;
import me.nolan.ctc.teams.CTCTeam;
import me.nolan.ctc.utils.KitUtils;
import me.nolan.ctc.utils.TeleportUtils;
import me.nolan.ctc.utils.Utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerInventory implements Listener {

    Main main;
    /**
     * Read once in the constructor, so Main must already hold its CTCTeam when this listener is
     * created.
     */
    CTCTeam ctc;

    public PlayerInventory(Main main) {
        main.getServer().getPluginManager().registerEvents(this, main);
        this.main = main;
        ctc = main.getCTCTeam();
    }

    @EventHandler
    public void inventoryClick(InventoryClickEvent e) {
        // getWhoClicked returns a HumanEntity, so it is cast to reach Player-only calls such as
        // closeInventory and sendMessage.
        Player p = (Player) e.getWhoClicked();
        // Cancelling here does not return, so clicks in the menus below are still handled during a
        // game.
        if (main.gameStart)
            e.setCancelled(true);
        // Clicks on an empty slot or outside the window have no current item and are ignored.
        if (e.getCurrentItem() == null)
            return;
        Material m = e.getCurrentItem().getType();
        // The title has no colour code here, unlike the bold Kit Selector check below, so the two
        // titles must match exactly how each menu was created.
        if (e.getView().getTitle().equalsIgnoreCase("Build Selector")) {
            Builder b = main.getKitManager().getBuilder(p);
            // containsAtLeast adds up every stack of the builder's wool type, so two stacks of 20
            // (40 in all) pass the 32 check.
            if (p.getInventory().containsAtLeast(new ItemStack(b.woolType), 32)) {
                // Each menu icon maps to one task; stair, bridge and tunnel run every 5 ticks in
                // the direction the player's yaw faces.
                if (m == Material.QUARTZ_STAIRS) {
                    if (b.isCanBuildStair())
                        new BuildStair(main, p.getLocation(), TeleportUtils.getDirection(p.getLocation().getYaw(), false), p).runTaskTimer(main, 0, 5);
                    else
                        p.sendMessage(Utils.prefix + "Please wait! You're still on cooldown.");
                } else if (m == Material.PACKED_ICE) {
                    if (b.isCanBuildBridge())
                        new BuildBridge(main, p.getLocation(), TeleportUtils.getDirection(p.getLocation().getYaw(), false), p).runTaskTimer(main, 0, 5);
                    else
                        p.sendMessage(Utils.prefix + "Please wait! You're still on cooldown.");
                } else if (m == Material.GLASS) {
                    if (b.isCanBuildTunnel())
                        new BuildTunnel(main, p.getLocation(), TeleportUtils.getDirection(p.getLocation().getYaw(), false), p).runTaskTimer(main, 0, 5);
                    else
                        p.sendMessage(Utils.prefix + "Please wait! You're still on cooldown.");
                } else if (m == Material.LADDER) {
                    // The tower takes no direction and runs every 10 ticks instead of 5.
                    if (b.isCanBuildTower())
                        new BuildTower(main, p.getLocation(), p).runTaskTimer(main, 0, 10);
                    else
                        p.sendMessage(Utils.prefix + "Please wait! You're still on cooldown.");
                }
            } else
                p.sendMessage(Utils.prefix + "You don't have enough wool to build!");
            // The click is cancelled and the menu closed whatever the outcome, so icons can't be
            // taken and each click triggers at most one build.
            e.setCancelled(true);
            p.closeInventory();
        }
        if (e.getView().getTitle().equalsIgnoreCase(ChatColor.BOLD + "Kit Selector")) {
            Utils.broadcastMessage("Inv");
            // Each kit constructor registers itself and fills the inventory; an icon with no match
            // gives no kit but still closes the menu.
            if (m == Material.COOKIE) {
                new Grandma(main, p);
            } else if (m == Material.SNOWBALL) {
                new Snowballer(main, p);
            } else if (m == Material.GRASS_BLOCK) {
                new Builder(main, p);
            } else if (m == Material.TNT) {
                new Demolitionist(main, p);
            } else if (m == Material.IRON_SWORD) {
                new Spy(main, p);
            } else if (m == Material.DISPENSER) {
                new Engineer(main, p);
            } else if (m == Material.BOW) {
                new Archer(main, p);
            }
            // Spies never get a core crusher. With center -1 only blue players get one, with 1
            // only red players, and with any other value nobody does.
            if (main.isGameStart()) {
                if (!main.getKitManager().spiesHas(p)) {
                    if (main.getCenter() == -1) {
                        if (ctc.blueHasPlayer(p))
                            p.getInventory().addItem(KitUtils.getCoreCrusher());
                    }
                    if (main.getCenter() == 1) {
                        if (ctc.redHasPlayer(p))
                            p.getInventory().addItem(KitUtils.getCoreCrusher());
                    }
                }
            }
            e.setCancelled(true);
            p.closeInventory();
        }
    }

    @EventHandler
    public void inventoryOpen(InventoryOpenEvent e) {
        // The menu's contents are replaced with a fresh kit menu each time it opens, whatever the
        // inventory held before.
        if (e.getView().getTitle().equalsIgnoreCase("Demo Kits")) {
            Inventory inv = e.getInventory();
            inv.setContents(KitUtils.createKitMenu().getContents());
        }
    }

    @EventHandler
    public void inventoryClose(InventoryCloseEvent e) {
        Inventory inv = e.getInventory();
        if (main.gameStart) {
            // A player who closes the Kit Selector mid-game without having picked a kit gets
            // Grandma, so nobody plays without one.
            if (e.getView().getTitle().equalsIgnoreCase(ChatColor.BOLD + "Kit Selector")) {
                if (e.getPlayer() instanceof Player) {
                    if (!main.getKitManager().anyKitHas((Player) e.getPlayer())) {
                        new Grandma(main, (Player) e.getPlayer());
                    }
                }
            }
        }
    }

    @EventHandler
    public void drop(PlayerDropItemEvent e) {
        // Drops are blocked only while gameStart is set; before the game, items can be dropped
        // freely.
        if (main.gameStart)
            e.setCancelled(true);
    }

    @EventHandler
    public void damageItem(PlayerItemDamageEvent e) {
        // Cancelling the damage event stops tools and armour from losing durability during a game.
        if (main.gameStart)
            e.setCancelled(true);
    }
}
