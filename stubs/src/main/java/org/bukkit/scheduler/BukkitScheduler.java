// Stand-in for Bukkit's BukkitScheduler (stubs/, see README.md): runs tasks on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private static class Task {
        final Runnable runnable;
        long next;
        final long period;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int lastId;
    private long tick;

    /** Runs the task after delay ticks (the next tick at least), then every period ticks when period is above 0. */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        // The plugin is ignored here; Bukkit rejects a null plugin.
        tasks.put(++lastId, new Task(runnable, tick + Math.max(1, delay), period));
        return lastId;
    }

    public void runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
        scheduleSyncRepeatingTask(plugin, runnable, delay, 0);
    }

    public void cancelTask(int id) { tasks.remove(id); }

    public void cancelTasks() { tasks.clear(); }

    /** One tick: runs the tasks due, logging what one throws as a server does. A task may schedule or cancel tasks. */
    public void tick() {
        tick++;
        for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
            Task task = entry.getValue();
            if (tasks.get(entry.getKey()) != task || task.next != tick) {
                continue;
            }
            if (task.period > 0) {
                task.next += task.period;
            } else {
                tasks.remove(entry.getKey());
            }
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                System.out.println("Task " + entry.getKey() + " threw an exception");
                e.printStackTrace(System.out);
            }
        }
    }
}
