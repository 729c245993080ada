// Stand-in for Bukkit's PotionEffectType (stubs/, see README.md).
package org.bukkit.potion;

public enum PotionEffectType { BLINDNESS }
