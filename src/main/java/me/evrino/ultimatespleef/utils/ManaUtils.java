/*
 * Adds one mana point per call once 4000 ms have passed since the last use, and never raises mana
 * past the maximum.
 */
package me.evrino.ultimatespleef.utils;

public class ManaUtils {

    public static void updateMana(SpleefPlayer player) {
        long timeDifference = System.currentTimeMillis() - player.getLastTimeUsed();

        if (timeDifference >= 4000) {
            if (player.getMana() < player.getMaxMana()) {
                player.setMana(player.getMana() + 1);
            }
        }
    }
}
