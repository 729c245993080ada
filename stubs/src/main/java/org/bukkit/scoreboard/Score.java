// Stand-in for Bukkit's Score (stubs/, see README.md).
package org.bukkit.scoreboard;

public class Score {

    private int score;

    public int getScore() { return score; }

    public void setScore(int score) { this.score = score; }

    @Override
    public String toString() { return String.valueOf(score); }
}
