/*
 * Tags chat from spectators and hides it from alive players; chat from anyone else passes through
 * unchanged.
 */
package me.evrino.ultimatespleef.listeners;

import me.evrino.ultimatespleef.UltimateSpleef;
import me.evrino.ultimatespleef.utils.SpleefPlayer;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

	/**
	 * Gray brackets around an aqua SPECTATOR label, put in front of the existing chat format.
	 */
	private String SPECTATOR_PREFIX = ChatColor.GRAY + "[" + ChatColor.AQUA + "SPECTATOR" + ChatColor.GRAY + "]";

	private UltimateSpleef plugin;

	public ChatListener(UltimateSpleef instance) {
		plugin = instance;
	}

	/**
	 * HIGH priority runs after lower-priority listeners, so the prefix goes in front of whatever
	 * format they set.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onChat(AsyncPlayerChatEvent event) {
		SpleefPlayer p = plugin.getPlayerManager().getSpleefPlayer(event.getPlayer());
		// Senders with no SpleefPlayer entry are left untouched.
		if (p == null) {
			return;
		}

		if (p.isSpectator()) {
			event.setFormat(SPECTATOR_PREFIX + ChatColor.RESET + " " + event.getFormat());
			// Removing each alive player from the recipients leaves only players outside the alive
			// list able to read spectator chat.
			for (SpleefPlayer player : plugin.getPlayerManager().getAlivePlayers()) {
				event.getRecipients().remove(player.getBukkitPlayer());
			}
		}
	}

}
