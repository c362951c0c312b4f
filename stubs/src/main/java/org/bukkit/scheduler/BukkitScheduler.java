// Stand-in for the Bukkit API of the Minecraft server (host): tasks run on the server's ticks, "async" ones too.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/**
 * Nothing runs until a caller invokes tick(), and async tasks run on that caller's thread along
 * with sync ones, unlike the Bukkit server, which ticks the scheduler itself and runs async tasks
 * on other threads.
 */
public class BukkitScheduler {
    private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
    private int nextId = 1;
    private long currentTick;

    private final class Task implements BukkitTask {
        final int id;
        final Plugin owner;
        final Runnable runnable;
        final boolean sync;
        final long period;
        long nextRun;

        Task(Plugin owner, Runnable runnable, boolean sync, long delay, long period) {
            this.id = nextId++;
            this.owner = owner;
            this.runnable = runnable;
            this.sync = sync;
            this.period = period;
            this.nextRun = currentTick + Math.max(delay, 0);
        }

        public int getTaskId() { return id; }
        public void cancel() { cancelTask(id); }
    }

    private synchronized BukkitTask add(Plugin plugin, Runnable runnable, boolean sync, long delay, long period) {
        // A null or disabled plugin gives IllegalArgumentException here, unlike the Bukkit server,
        // which throws IllegalPluginAccessException when the plugin is disabled.
        if (plugin == null || !plugin.isEnabled()) throw new IllegalArgumentException("Plugin attempted to register task while disabled");
        Task task = new Task(plugin, runnable, sync, delay, period);
        tasks.put(task.id, task);
        return task;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) { return add(plugin, task, true, 0, -1); }
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) { return add(plugin, task, false, 0, -1); }
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return add(plugin, task, true, delay, -1); }
    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) { return add(plugin, task, false, delay, -1); }
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return add(plugin, task, true, delay, Math.max(period, 1)); }
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) { return add(plugin, task, false, delay, Math.max(period, 1)); }
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return runTaskLater(plugin, task, delay).getTaskId(); }
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { return runTaskTimer(plugin, task, delay, period).getTaskId(); }

    public synchronized void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    public synchronized void cancelTasks(Plugin plugin) {
        for (Iterator<Task> it = tasks.values().iterator(); it.hasNext();) {
            if (it.next().owner == plugin) it.remove();
        }
    }

    public long getCurrentTick() {
        return currentTick;
    }

    /** Runs one server tick: every task that is due, in the order it was scheduled. */
    public void tick() {
        List<Task> due = new ArrayList<Task>();
        synchronized (this) {
            for (Task t : tasks.values()) if (t.nextRun <= currentTick) due.add(t);
        }
        for (Task t : due) {
            synchronized (this) {
                if (!tasks.containsKey(t.id)) continue;
                if (t.period > 0) t.nextRun = currentTick + t.period;
                else tasks.remove(t.id);
            }
            try {
                t.runnable.run();
            } catch (RuntimeException e) {
                System.err.println("Task #" + t.id + " for " + t.owner.getName() + " generated an exception");
                e.printStackTrace();
            }
        }
        currentTick++;
    }
}
