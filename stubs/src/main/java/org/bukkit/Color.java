// Stand-in for Bukkit's Color (stubs/, see README.md): a plain RGB holder.
package org.bukkit;

public class Color {

    private final int rgb;

    private Color(int rgb) { this.rgb = rgb; }

    /**
     * Bukkit's fromRGB rejects components outside 0–255; this stub checks nothing.
     */
    public static Color fromRGB(int red, int green, int blue) { return new Color(red << 16 | green << 8 | blue); }
}
