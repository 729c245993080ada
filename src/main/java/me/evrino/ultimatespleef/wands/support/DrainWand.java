/*
 * A 80-mana diamond wand that hits every alive player except the caster, blinding each one briefly
 * and setting their mana to zero.
 */
package me.evrino.ultimatespleef.wands.support;

import me.evrino.ultimatespleef.UltimateSpleef;
import me.evrino.ultimatespleef.utils.SpleefPlayer;
import me.evrino.ultimatespleef.wands.Wand;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DrainWand extends Wand {

    public DrainWand() {
        super("Drain Wand", ChatColor.AQUA, Material.DIAMOND, 80, ChatColor.GRAY + "Instantly remove all mana", ChatColor.GRAY + " from players. Temporarily", ChatColor.GRAY + "disabling all players", ChatColor.GRAY + "from using spells!");
    }

    @Override
    public void onUse(SpleefPlayer p) {
        for (SpleefPlayer player : UltimateSpleef.getInstance().getPlayerManager().getAlivePlayers()) {
            // The caster is matched by name and skipped, so they keep their own sight and mana.
            if (player.getName().equals(p.getName())) {
                continue;
            }
            // The duration is 30 ticks, about 1.5 seconds, and amplifier 1 means level II
            // blindness.
            player.getBukkitPlayer().addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 30, 1));
            player.setMana(0);
        }
    }
}
