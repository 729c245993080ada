/*
 * Cancels every item pickup for every player in every game stage, so items on the ground stay
 * there.
 */
package me.evrino.ultimatespleef.listeners;

import me.evrino.ultimatespleef.UltimateSpleef;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PickupItemListener implements Listener {

	private UltimateSpleef plugin;

	public PickupItemListener(UltimateSpleef instance) {
		plugin = instance;
	}

	@EventHandler
	public void onPickup(PlayerPickupItemEvent event) {
		event.setCancelled(true);
	}

}
