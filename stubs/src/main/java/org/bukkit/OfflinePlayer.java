// Stand-in for Bukkit's OfflinePlayer (stubs/, see README.md): a name, which scoreboards keep scores by.
package org.bukkit;

public class OfflinePlayer {

    private final String name;

    public OfflinePlayer(String name) { this.name = name; }

    public String getName() { return name; }
}
