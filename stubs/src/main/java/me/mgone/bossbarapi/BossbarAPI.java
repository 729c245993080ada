// Stand-in for the BossbarAPI plugin (stubs/, see README.md): keeps each player's boss bar message and shows it on the console.
package me.mgone.bossbarapi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class BossbarAPI {

    private static final Map<Player, String> messages = new HashMap<>();

    public static void setMessage(Player player, String message) {
        messages.put(player, message);
        System.out.println("[bossbar " + player.getName() + "] " + ChatColor.stripColor(message));
    }

    public static String getMessage(Player player) { return messages.get(player); }
}
