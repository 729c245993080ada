// Stand-in for Bukkit's ScoreboardManager (stubs/, see README.md).
package org.bukkit.scoreboard;

public class ScoreboardManager {

    public Scoreboard getNewScoreboard() { return new Scoreboard(); }
}
