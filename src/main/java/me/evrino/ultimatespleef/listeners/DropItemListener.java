/*
 * Cancels every item drop for every player in every game stage, so players keep whatever items
 * they hold.
 */
package me.evrino.ultimatespleef.listeners;

import me.evrino.ultimatespleef.UltimateSpleef;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropItemListener implements Listener {

	private UltimateSpleef plugin;

	public DropItemListener(UltimateSpleef instance) {
		plugin = instance;
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent event) {
		event.setCancelled(true);
	}

}
