// Stand-in for Bukkit's PlayerQuitEvent (stubs/, see README.md): the player leaves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

    private String quitMessage;

    public PlayerQuitEvent(Player player) { super(player); }

    public void setQuitMessage(String quitMessage) { this.quitMessage = quitMessage; }
}
