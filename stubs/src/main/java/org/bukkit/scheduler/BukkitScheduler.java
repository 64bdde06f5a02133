/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Tasks driven by ticks: a task due at or before the current tick runs, in the order it was scheduled; a repeating one
 * is next due its period after the tick it ran, as on the server. */
public class BukkitScheduler {
    private class Task implements BukkitTask {
        final int id = ++lastId;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long next;
        boolean cancelled;

        Task(Plugin plugin, Runnable runnable, long delay, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = now + delay;
            this.period = period;
        }

        @Override
        public int getTaskId() { return id; }
        @Override
        public boolean isCancelled() { return cancelled; }
        @Override
        public void cancel() { cancelled = true; }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long now;
    private int lastId;

    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        Task t = new Task(plugin, runnable, delay, period);
        tasks.add(t);
        return t;
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable runnable, long delay) {
        return runTaskTimer(plugin, runnable, delay, -1).getTaskId();
    }

    public void cancelTasks(Plugin plugin) {
        for (Task t : tasks) {
            if (t.plugin == plugin) t.cancel();
        }
    }

    public void tick() {
        now++;
        for (Task t : new ArrayList<>(tasks)) {
            if (t.cancelled || t.next > now) continue;
            t.runnable.run();
            if (t.period > 0) t.next = now + t.period;
            else t.cancel();
        }
        tasks.removeIf(t -> t.cancelled);
    }
}
