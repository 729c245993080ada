// Stand-in for Bukkit's Material (stubs/, see README.md): the wands' items.
package org.bukkit;

public enum Material { BLAZE_ROD, STICK, DIAMOND }
