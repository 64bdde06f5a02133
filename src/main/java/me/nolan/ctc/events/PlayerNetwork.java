/*
 * Ends the game early when players leave. Quitting mid-game kills the leaving player, and quitting
 * while exactly two players are online calls winGame with the player who left.
 */
package me.nolan.ctc.events;

import me.nolan.ctc.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerNetwork implements Listener {

    Main main;

    public PlayerNetwork(Main main) {
        this.main = main;
        main.getServer().getPluginManager().registerEvents(this, main);
    }

    @EventHandler
    public void playerJoin(PlayerJoinEvent e) {
    }

    @EventHandler
    public void playerLeave(PlayerQuitEvent e) {
        // Setting health to 0 makes leaving count as a death rather than a plain disconnect.
        if (main.gameStart)
            e.getPlayer().setHealth(0);
        // The check runs during the quit event, with the count as it reads at that moment.
        if (Bukkit.getOnlinePlayers().size() == 2)
            main.winGame(e.getPlayer());
    }
}
