/*
 * Subcommand "start": it sets the countdown to 3, but only after the stage and player-count checks
 * both pass.
 */
package me.evrino.ultimatespleef.commands;

import me.evrino.ultimatespleef.UltimateSpleef;
import me.evrino.ultimatespleef.utils.GameStage;
import me.evrino.ultimatespleef.utils.SpleefPlayer;

import org.bukkit.Bukkit;

public class StartCommand implements SubCommand {

	@Override
	public String getName() {
		return "start";
	}

	@Override
	public String getDescription() {
		return "Force start the game!";
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCommand(UltimateSpleef plugin, SpleefPlayer p, String[] args) {
		// Only LOBBY is accepted, and any other stage is refused with a message.
		if (plugin.getGameStage() != GameStage.LOBBY) {
			plugin.sendMessage(p.getBukkitPlayer(), "The game has already started!");
			return;
		}
		// Counts every online player against MIN_PLAYERS; e.g. with MIN_PLAYERS 2 and one player
		// online, it refuses and the countdown is untouched.
		if (Bukkit.getOnlinePlayers().size() < plugin.MIN_PLAYERS) {
			plugin.sendMessage(p.getBukkitPlayer(), "Not enough players to start the game!");
			return;
		}
		plugin.setCountdown(3);
	}

}
