/*
 * A 30-mana blaze rod wand that launches a fireball along the player's look direction and plays a
 * blaze sound where the player stands.
 */
package me.evrino.ultimatespleef.wands.offensive;

import me.evrino.ultimatespleef.utils.SpleefPlayer;
import me.evrino.ultimatespleef.wands.Wand;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;

public class FireWand extends Wand {

    public FireWand() {
        super("Fire Wand", ChatColor.GOLD, Material.BLAZE_ROD, 30,  ChatColor.GRAY + "Shoot fireballs to destroy", ChatColor.GRAY + "the area around players!");
    }

    @Override
    public void onUse(SpleefPlayer player) {
        Player p = player.getBukkitPlayer();
        Fireball f = p.launchProjectile(Fireball.class);
        // Getting the direction from the location gives a unit vector, so the fireball's speed is
        // always 1.5 whatever way the player faces.
        f.setVelocity(p.getLocation().getDirection().multiply(1.5));

        p.getWorld().playSound(p.getLocation(), Sound.BLAZE_BREATH, 3f, 3f);
    }


}
