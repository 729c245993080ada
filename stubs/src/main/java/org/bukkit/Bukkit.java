// Stand-in for Bukkit's static entry point (stubs/, see README.md): hands on to the one Server that runs.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

    static Server server;

    public static Server getServer() { return server; }

    public static PluginManager getPluginManager() { return server.pluginManager; }

    public static BukkitScheduler getScheduler() { return server.scheduler; }

    public static ScoreboardManager getScoreboardManager() { return server.scoreboardManager; }

    /** A copy, so that kicking everyone in a loop over it works. */
    public static List<Player> getOnlinePlayers() { return new ArrayList<>(server.players.values()); }

    public static Player getPlayerExact(String name) { return server.players.get(name); }

    public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }

    public static OfflinePlayer getOfflinePlayer(String name) { return new OfflinePlayer(name); }

    public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
}
