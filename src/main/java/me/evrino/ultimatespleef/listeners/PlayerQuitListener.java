/*
 * Removes leaving players from the PlayerManager. During INGAME, an alive player who quits or is
 * kicked counts as an elimination. After that removal, one alive player left means endGame gets
 * that player, none means endGame gets null, and more means the number remaining is broadcast.
 */
package me.evrino.ultimatespleef.listeners;

import java.util.ArrayList;

import me.evrino.ultimatespleef.UltimateSpleef;
import me.evrino.ultimatespleef.utils.GameStage;
import me.evrino.ultimatespleef.utils.SpleefPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

	private UltimateSpleef plugin;

	public PlayerQuitListener(UltimateSpleef instance) {
		plugin = instance;
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		// Quit messages are suppressed in every stage.
		event.setQuitMessage(null);
		// In LOBBY the entry is dropped with no announcement.
		if (plugin.getGameStage() == GameStage.LOBBY) {
			plugin.getPlayerManager().removePlayer(event.getPlayer().getName());
			return;
		}

		SpleefPlayer player = plugin.getPlayerManager().getSpleefPlayer(event.getPlayer());
		if (plugin.getGameStage() == GameStage.INGAME) {
			if (player != null && !(player.isSpectator())) {
				plugin.broadcast(ChatColor.AQUA + player.getName() + ChatColor.GRAY + " got scared and left");
				player.getBukkitPlayer().getLocation().getWorld().playSound(player.getBukkitPlayer().getLocation(), Sound.AMBIENCE_THUNDER, 3f, 3f);
				// Removed before getAlivePlayers so the leaver is not counted; e.g. 2 alive, one
				// quits, 1 remains and endGame gets that player.
				plugin.getPlayerManager().removePlayer(event.getPlayer().getName());
				ArrayList<SpleefPlayer> alive = plugin.getPlayerManager().getAlivePlayers();
				if (alive.size() == 1) {
					plugin.endGame(plugin.getPlayerManager().getAlivePlayers().get(0));
				} else if (alive.size() == 0) {
					plugin.endGame(null);
				} else {
					plugin.broadcast("There are " + ChatColor.GOLD + "" + alive.size() + ChatColor.GRAY + " players remaining!");
				}
			}
		}
		// Reached in every stage except LOBBY, so spectators and players quitting outside INGAME
		// are removed here too.
		plugin.getPlayerManager().removePlayer(event.getPlayer().getName());
	}

	@EventHandler
	public void onKick(PlayerKickEvent event) {
		// Kicks are handled here only during INGAME.
		if (plugin.getGameStage() != GameStage.INGAME) {
			return;
		}
		SpleefPlayer player = plugin.getPlayerManager().getSpleefPlayer(event.getPlayer());
		// Any tracked kicked player, spectator or not, gets the "got scared and left" message.
		if (player != null) {
			plugin.broadcast(ChatColor.AQUA + player.getName() + ChatColor.GRAY + " got scared and left");
		}
		// A kicked player who is still alive is also announced as eliminated and removed, and the
		// same alive-count check as onQuit runs.
		if (player != null && !(player.isSpectator())) {
			plugin.broadcast(ChatColor.AQUA + player.getName() + ChatColor.GRAY + " has been " + ChatColor.RED + "" + ChatColor.BOLD + "ELIMINATED!");
			player.getBukkitPlayer().getLocation().getWorld().playSound(player.getBukkitPlayer().getLocation(), Sound.AMBIENCE_THUNDER, 3f, 3f);
			plugin.getPlayerManager().removePlayer(event.getPlayer().getName());
			ArrayList<SpleefPlayer> alive = plugin.getPlayerManager().getAlivePlayers();
			if (alive.size() == 1) {
				plugin.endGame(plugin.getPlayerManager().getAlivePlayers().get(0));
			} else if (alive.size() == 0) {
				plugin.endGame(null);
			} else {
				plugin.broadcast("There are " + ChatColor.GOLD + "" + alive.size() + ChatColor.GRAY + " players remaining!");
			}
		}
	}

}
