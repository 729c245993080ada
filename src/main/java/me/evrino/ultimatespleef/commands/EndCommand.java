/*
 * Subcommand "end": it calls endGame with null only while the stage is INGAME, and in any other
 * stage it only tells the sender the game is not in progress.
 */
package me.evrino.ultimatespleef.commands;

import me.evrino.ultimatespleef.UltimateSpleef;
import me.evrino.ultimatespleef.utils.GameStage;
import me.evrino.ultimatespleef.utils.SpleefPlayer;

public class EndCommand implements SubCommand {

	@Override
	public String getName() {
		return "end";
	}

	@Override
	public String getDescription() {
		return "Force end the game!";
	}

	@Override
	public void onCommand(UltimateSpleef plugin, SpleefPlayer p, String[] args) {
		// Checked first so endGame is never reached from LOBBY or any other non-INGAME stage.
		if (plugin.getGameStage() != GameStage.INGAME) {
			plugin.sendMessage(p.getBukkitPlayer(), "The game is not in progress!");
			return;
		}
		plugin.endGame(null);
	}

}
