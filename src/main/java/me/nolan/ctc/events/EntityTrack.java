/*
 * Listens for entity targeting events and narrows them to snowmen; the constructor caches the team
 * object from Main and registers the listener.
 */
package me.nolan.ctc.events;

import me.nolan.ctc.Main;
import me.nolan.ctc.teams.CTCTeam;

import org.bukkit.entity.Snowman;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;

public class EntityTrack implements Listener {

    private Main main;
    private CTCTeam ctc;

    public EntityTrack(Main main)
    {
        this.main = main;
        // Read once here, so Main must already hold the team when this listener is built.
        this.ctc = main.getCTCTeam();
        main.getServer().getPluginManager().registerEvents(this ,main);
    }


    @EventHandler
    public void entityTarget(EntityTargetEvent e)
    {
        // Only snowmen are handled here
        if (!(e.getEntity() instanceof Snowman))
            return;
        Snowman snowman = (Snowman) e.getEntity();
    }
}
