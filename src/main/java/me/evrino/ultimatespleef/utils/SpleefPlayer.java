/*
 * Keeps one player's state in a spleef game, keyed by the name given at construction: a spectator
 * flag, mana out of a maximum of 100, the time mana last fell, and an offensive and a support
 * wand. The live Bukkit player is looked up by that exact name on each call instead of being held,
 * and equip copies both wands' items into the hotbar.
 */
package me.evrino.ultimatespleef.utils;

import me.evrino.ultimatespleef.wands.Wand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class SpleefPlayer {

    private String name;
    private boolean spectator;
    private int maxMana = 100;
    /**
     * Set from maxMana, which is declared just above, so a new player starts full at 100.
     */
    private int mana = maxMana;
    //Time the mana was last lowered, in milliseconds
    private long lastTimeUsed;
    private Wand offensiveWand;
    private Wand supportWand;

    public SpleefPlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public Player getBukkitPlayer() {
        return Bukkit.getPlayerExact(this.name);
    }

    public boolean isSpectator() {
        return this.spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    public int getMana() {
        return this.mana;
    }

    public void setMana(int mana) {
        // Only a drop stamps the time: from 100, setMana(80) records now, while a later
        // setMana(90) leaves the stamp alone; until the first drop it stays 0.
        if (mana < this.mana) {
            this.lastTimeUsed = System.currentTimeMillis();
        }
        this.mana = mana;
    }

    public int getMaxMana() {
        return this.maxMana;
    }

    public long getLastTimeUsed() {
        return this.lastTimeUsed;
    }

    public Wand getOffensiveWand() {
        return this.offensiveWand;
    }

    public void setOffensiveWand(Wand offensiveWand) {
        this.offensiveWand = offensiveWand;
    }

    public void setSupportWand(Wand supportWand) {
        this.supportWand = supportWand;
    }

    /**
     * Puts the chosen wands in the first two slots of the player's inventory
     */
    public void equip() {
        Player p = getBukkitPlayer();
        p.getInventory().setItem(0, this.offensiveWand.getGameItem());
        p.getInventory().setItem(1, this.supportWand.getGameItem());
    }
}
