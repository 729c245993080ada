/*
 * Cancels every food level change, so food never drops; together with the reset to 20 food on
 * join, players stay fed.
 */
package me.evrino.ultimatespleef.listeners;

import me.evrino.ultimatespleef.UltimateSpleef;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class HungerListener implements Listener {

	private UltimateSpleef plugin;

	public HungerListener(UltimateSpleef instance) {
		plugin = instance;
	}

	@EventHandler
	public void onHunger(FoodLevelChangeEvent event) {
		event.setCancelled(true);
	}

}
