// Stand-in for Bukkit's BukkitRunnable (stubs/, see README.md): a task that can schedule and cancel itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    private int id;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        id = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
    }

    public void cancel() { Bukkit.getScheduler().cancelTask(id); }
}
