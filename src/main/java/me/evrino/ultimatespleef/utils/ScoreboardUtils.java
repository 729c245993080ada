/*
 * Builds a sidebar scoreboard for the current stage and gives that same board to every online
 * player. The lobby board puts the countdown, as m:ss, in its title and shows the online player
 * count. Every other stage shows the alive and spectator counts from the player manager. A new
 * board is built on each update instead of changing an old one.
 */
package me.evrino.ultimatespleef.utils;

import me.evrino.ultimatespleef.UltimateSpleef;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardUtils {

    public static Scoreboard getLobbyScoreboard() {
        Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective obj = board.registerNewObjective("sidebar", "dummy");
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);
        obj.setDisplayName(ChatColor.AQUA + "Ultimate Spleef" + ChatColor.GRAY + " : " + ChatColor.GREEN + toCountdown(UltimateSpleef.getInstance().getCountdown()));

        // The label is passed as an offline player name, so it shows as a text line with the count
        // as its score.
        obj.getScore(Bukkit.getOfflinePlayer(ChatColor.GOLD + "Players")).setScore(Bukkit.getOnlinePlayers().size());
        return board;
    }

    public static Scoreboard getGameScoreboard() {
        int players = UltimateSpleef.getInstance().getPlayerManager().getAlivePlayers().size();
        int spectators = UltimateSpleef.getInstance().getPlayerManager().getSpectators().size();
        Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective obj = board.registerNewObjective("sidebar", "dummy");
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);
        obj.setDisplayName(ChatColor.GRAY + "[" + ChatColor.AQUA + "UltimateSpleef" + ChatColor.GRAY + "]");

        obj.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Players")).setScore(players);
        obj.getScore(Bukkit.getOfflinePlayer(ChatColor.YELLOW + "Spectators")).setScore(spectators);
        return board;
    }

    public static void updateScoreboard() {
        GameStage gameStage = UltimateSpleef.getInstance().getGameStage();
        // Every stage other than LOBBY, ENDING included, gets the game board, and one board
        // instance is shared by all players.
        Scoreboard board = (gameStage == GameStage.LOBBY) ? getLobbyScoreboard() : getGameScoreboard();
        for (Player p : Bukkit.getOnlinePlayers()) {
            p.setScoreboard(board);
        }
    }

    /**
     * Splits seconds into minutes and two-digit seconds: 75 gives "1:15" and 65 gives "1:05", with
     * the padded zero added only when seconds are below 10.
     */
    public static String toCountdown(int time) {
        int min = time / 60;
        int sec = time % 60;
        return min + ":" + ((sec < 10) ? ("0" + sec) : sec);
    }
}
