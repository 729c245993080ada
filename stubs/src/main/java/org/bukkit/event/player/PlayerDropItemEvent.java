// Stand-in for Bukkit's PlayerDropItemEvent (stubs/, see README.md): the player drops an item.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {

    public PlayerDropItemEvent(Player player) { super(player); }
}
