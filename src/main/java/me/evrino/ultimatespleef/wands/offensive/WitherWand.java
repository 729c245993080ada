/*
 * A 20-mana stick wand that launches a wither skull along the player's look direction and plays
 * the wither shoot sound at the player.
 */
package me.evrino.ultimatespleef.wands.offensive;

import me.evrino.ultimatespleef.utils.SpleefPlayer;
import me.evrino.ultimatespleef.wands.Wand;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.WitherSkull;

public class WitherWand extends Wand {

    public WitherWand() {
        super("Wither Wand", ChatColor.GREEN, Material.STICK, 20, ChatColor.GRAY + "Shoot witherskulls to destroy", ChatColor.GRAY + "the area around players!");
    }

    @Override
    public void onUse(SpleefPlayer player) {
        Player p = player.getBukkitPlayer();
        WitherSkull s = p.launchProjectile(WitherSkull.class);
        // Scaling the unit look vector sets the skull's speed to 1.5, the same as the fire wand.
        s.setVelocity(p.getLocation().getDirection().multiply(1.5));

        p.getWorld().playSound(p.getLocation(), Sound.WITHER_SHOOT, 3f, 3f);
    }
}
