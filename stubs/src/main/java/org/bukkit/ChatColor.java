// Stand-in for Bukkit's ChatColor (stubs/, see README.md): the colour codes the plugin uses.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), GOLD('6'), GRAY('7'), GREEN('a'), LIGHT_PURPLE('d'), RED('c'), YELLOW('e'), BOLD('l'), RESET('r');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }

    public static String stripColor(String text) { return text.replaceAll("\u00a7.", ""); }
}
