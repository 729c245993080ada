// Stand-in for Bukkit's Objective (stubs/, see README.md): a display name, a slot and scores by entry name.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

/**
 * The display name is null until set here, while Bukkit starts it as the name given at
 * registration.
 */
public class Objective {

    private final Map<String, Score> scores = new LinkedHashMap<>();
    private DisplaySlot displaySlot;
    private String displayName;

    public DisplaySlot getDisplaySlot() { return displaySlot; }

    public void setDisplaySlot(DisplaySlot displaySlot) { this.displaySlot = displaySlot; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public Score getScore(OfflinePlayer player) { return getScore(player.getName()); }

    public Score getScore(String entry) {
        if (!scores.containsKey(entry)) {
            scores.put(entry, new Score());
        }
        return scores.get(entry);
    }

    @Override
    public String toString() { return displayName + " " + scores; }
}
