/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.event;

/** An event; the cancellable ones are cancelled through it. */
public abstract class Event {
    private boolean cancelled;

    public String getEventName() { return getClass().getSimpleName(); }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
