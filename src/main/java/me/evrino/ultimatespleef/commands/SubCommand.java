/*
 * Contract for each subcommand: a name, a description text, and onCommand, which receives the
 * plugin, the sending SpleefPlayer and the argument array.
 */
package me.evrino.ultimatespleef.commands;

import me.evrino.ultimatespleef.UltimateSpleef;
import me.evrino.ultimatespleef.utils.SpleefPlayer;

public interface SubCommand {

	public String getName();

	public String getDescription();

	public void onCommand(UltimateSpleef plugin, SpleefPlayer p, String[] args);

}
