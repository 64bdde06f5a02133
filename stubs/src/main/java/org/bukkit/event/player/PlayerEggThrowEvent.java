/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.event.player;

import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;

public class PlayerEggThrowEvent extends PlayerEvent {
    private boolean hatching = true;

    public PlayerEggThrowEvent(Player player, Egg egg) {
        super(player);
    }

    public void setHatching(boolean hatching) { this.hatching = hatching; }
}
