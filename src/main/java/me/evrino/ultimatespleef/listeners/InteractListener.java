/*
 * Turns right-clicks with a named item into wand use during INGAME, taking the mana cost first.
 */
package me.evrino.ultimatespleef.listeners;

import me.evrino.ultimatespleef.UltimateSpleef;
import me.evrino.ultimatespleef.utils.GameStage;
import me.evrino.ultimatespleef.utils.SpleefPlayer;
import me.evrino.ultimatespleef.wands.Wand;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener {

	private UltimateSpleef plugin;

	public InteractListener(UltimateSpleef instance) {
		plugin = instance;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		// Cancelled at once, so no block or item interaction happens in any stage, even when no
		// wand fires.
		event.setCancelled(true);

		if (plugin.getGameStage() != GameStage.INGAME) {
			return;
		}

		SpleefPlayer p = plugin.getPlayerManager().getSpleefPlayer(event.getPlayer());
		if (p == null || p.isSpectator()) {
			return;
		}

		// Left clicks and physical actions do nothing beyond the cancel.
		if (event.getAction() == Action.RIGHT_CLICK_BLOCK
				|| event.getAction() == Action.RIGHT_CLICK_AIR) {
			ItemStack i = p.getBukkitPlayer().getItemInHand();
			if (i == null || !(i.hasItemMeta()) || !(i.getItemMeta().hasDisplayName())) {
				return;
			}

			// The wand key is the display name with color codes stripped and the " (Right Click)"
			// suffix removed, e.g. "X (Right Click)" becomes "X".
			String wandName = ChatColor.stripColor(i.getItemMeta().getDisplayName())
					.replace(" (Right Click)", "");
			Wand wand = plugin.getWandManager().getWand(wandName);
			if (wand != null) {
				// Mana equal to the cost is enough: 20 mana with cost 20 leaves 0 and the wand
				// fires, since mana is deducted before onUse.
				if (p.getMana() >= wand.getManaCost()) {
					p.setMana(p.getMana() - wand.getManaCost());
					wand.onUse(p);
				} else {
					plugin.sendMessage(p.getBukkitPlayer(), ChatColor.YELLOW + "Not enough mana!");
				}
			}
		}

	}

}
