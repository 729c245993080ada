/*
 * Cancels every block break for every player in every game stage, so no block can be broken by
 * hand while this listener is registered.
 */
package me.evrino.ultimatespleef.listeners;

import me.evrino.ultimatespleef.UltimateSpleef;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {

	private UltimateSpleef plugin;

	public BlockBreakListener(UltimateSpleef instance) {
		plugin = instance;
	}

	@EventHandler
	public void onBreak(BlockBreakEvent event) {
		event.setCancelled(true);
	}

}
