/*
 * Cancels every block placement for every player in every game stage, so no block can be placed by
 * hand while this listener is registered.
 */
package me.evrino.ultimatespleef.listeners;

import me.evrino.ultimatespleef.UltimateSpleef;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceListener implements Listener {

	private UltimateSpleef plugin;

	public BlockPlaceListener(UltimateSpleef instance) {
		plugin = instance;
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent event) {
		event.setCancelled(true);
	}

}
