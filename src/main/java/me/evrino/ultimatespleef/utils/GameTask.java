/*
 * Runs the lobby countdown and keeps displays current on each run. In LOBBY with at least
 * MIN_PLAYERS online, it lowers the plugin's countdown by one, calls startGame at zero or below,
 * and otherwise broadcasts selected values. With too few players the countdown goes back to 30.
 * Every run then refreshes the scoreboard, and in the lobby each player's boss bar says whether
 * the game is waiting or counting down.
 */
package me.evrino.ultimatespleef.utils;

import me.evrino.ultimatespleef.UltimateSpleef;
import me.mgone.bossbarapi.BossbarAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class GameTask implements Runnable {

    UltimateSpleef plugin;

    public GameTask(UltimateSpleef instance) {
        plugin = instance;
    }

    public void run() {
        if (plugin.getGameStage() == GameStage.LOBBY) {
            if (Bukkit.getOnlinePlayers().size() >= plugin.MIN_PLAYERS) {

                plugin.setCountdown(plugin.getCountdown() -1);

                if (plugin.getCountdown() <= 0) {
                    plugin.startGame();
                } else if (plugin.getCountdown() <= 10 || (plugin.getCountdown() % 30 == 0)) {
                    String msg = "The game is starting in " + ChatColor.GOLD + plugin.getCountdown() + ChatColor.GRAY + " second";
                    // The plural is dropped only at exactly 1, giving "1 second!" but "5
                    // seconds!".
                    if (plugin.getCountdown() != 1) {
                        msg += "s";
                    }
                    msg += "!";
                    plugin.broadcast(msg);
                }


            } else {
                plugin.setCountdown(30);
            }
        }

        ScoreboardUtils.updateScoreboard();
        if (plugin.getGameStage() == GameStage.LOBBY) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                if (Bukkit.getOnlinePlayers().size() < plugin.MIN_PLAYERS) {
                    BossbarAPI.setMessage(p, ChatColor.GREEN + "" + ChatColor.BOLD + "Waiting for players!");
                } else if (Bukkit.getOnlinePlayers().size() >= plugin.MIN_PLAYERS) {
                    BossbarAPI.setMessage(p, ChatColor.GOLD + "" + ChatColor.BOLD + "The Countdown Has Begun!");
                }
            }
        }
    }
}
