/*
 * Resets each joining player and registers them. In LOBBY the player gets a cleared chat, a join
 * announcement, the first offensive and support wands and a teleport to LOBBY. In any other stage
 * they join silently as a spectator. Spectators already registered are then hidden from the
 * newcomer.
 */
package me.evrino.ultimatespleef.listeners;

import me.evrino.ultimatespleef.UltimateSpleef;
import me.evrino.ultimatespleef.utils.GameStage;
import me.evrino.ultimatespleef.utils.ScoreboardUtils;
import me.evrino.ultimatespleef.utils.SpleefPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

	private UltimateSpleef plugin;

	public PlayerJoinListener(UltimateSpleef instance) {
		plugin = instance;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		SpleefPlayer spleefPlayer = new SpleefPlayer(p.getName());

		// Health, food, level, exp, game mode, inventory, armor, held slot and flight are reset
		// whatever the stage.
		p.setHealth(20);
		p.setFoodLevel(20);
		p.setLevel(0);
		p.setExp(0);
		p.setGameMode(GameMode.ADVENTURE);
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.getInventory().setHeldItemSlot(0);
		p.setAllowFlight(false);

		if (plugin.getGameStage() == GameStage.LOBBY) {
			// Pushes earlier messages out of view with 100 blank lines.
			for (int i = 0; i < 100; i++) {
				p.sendMessage("");
			}

			event.setJoinMessage(plugin.getPrefix() + ChatColor.AQUA + p.getName() + ChatColor.YELLOW + " joined the game! " + ChatColor.AQUA + "(" + ChatColor.LIGHT_PURPLE + Bukkit.getOnlinePlayers().size() + ChatColor.YELLOW + "/" + ChatColor.LIGHT_PURPLE + plugin.MAX_PLAYERS + ChatColor.AQUA + ")");
			// Index 0 of each wand list is taken as the default, so both lists must hold at least
			// one wand.
			spleefPlayer.setOffensiveWand(plugin.getWandManager().getOffensiveWands().get(0));
			spleefPlayer.setSupportWand(plugin.getWandManager().getSupportWands().get(0));
			p.teleport(plugin.LOBBY);
		} else {
			event.setJoinMessage(null);
			spleefPlayer.setSpectator(true);
		}

		// Registered before updateScoreboard runs, so the update already sees the new entry.
		plugin.getPlayerManager().addPlayer(p.getName(), spleefPlayer);
		ScoreboardUtils.updateScoreboard();

		for (SpleefPlayer player : plugin.getPlayerManager().getSpectators()) {
			p.hidePlayer(player.getBukkitPlayer());
		}

	}

}
