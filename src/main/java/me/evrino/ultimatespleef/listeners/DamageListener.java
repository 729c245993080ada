/*
 * Blocks all damage and turns a fall into the void during INGAME into an elimination. The
 * eliminated player becomes a spectator. The alive count then decides whether endGame runs with
 * the last player, runs with null, or the number remaining is broadcast.
 */
package me.evrino.ultimatespleef.listeners;

import java.util.ArrayList;

import me.evrino.ultimatespleef.UltimateSpleef;
import me.evrino.ultimatespleef.utils.GameStage;
import me.evrino.ultimatespleef.utils.SpleefPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageListener implements Listener {

	private UltimateSpleef plugin;

	public DamageListener(UltimateSpleef instance) {
		plugin = instance;
	}

	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		// Cancelled before any check, so no entity ever takes damage, void damage included;
		// elimination is the only effect of the fall.
		event.setCancelled(true);
		if (event.getCause() == EntityDamageEvent.DamageCause.VOID && event.getEntity() instanceof Player) {
			if (plugin.getGameStage() == GameStage.INGAME) {
				SpleefPlayer player = plugin.getPlayerManager().getSpleefPlayer((Player) event.getEntity());
				if (player == null) {
					return;
				}

				// A spectator falling into the void is not eliminated a second time.
				if (!(player.isSpectator())) {
					plugin.broadcast(ChatColor.AQUA + player.getName() + ChatColor.GRAY + " has been " + ChatColor.RED + "" + ChatColor.BOLD + "ELIMINATED!");
					player.getBukkitPlayer().getLocation().getWorld().playSound(player.getBukkitPlayer().getLocation(), Sound.AMBIENCE_THUNDER, 3f, 3f);
					player.setSpectator(true);
					// Read after setSpectator so the fallen player is no longer counted; e.g. 3
					// alive, one falls, 2 remain and "There are 2 players remaining!" is
					// broadcast.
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
	}

	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent event) {
		event.setCancelled(true);
	}

}
