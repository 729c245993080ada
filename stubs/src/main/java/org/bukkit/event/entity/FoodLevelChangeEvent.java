// Stand-in for Bukkit's FoodLevelChangeEvent (stubs/, see README.md): the player gets hungry.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class FoodLevelChangeEvent extends PlayerEvent {

    public FoodLevelChangeEvent(Player player) { super(player); }
}
