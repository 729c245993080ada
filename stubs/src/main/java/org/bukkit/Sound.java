// Stand-in for Bukkit's Sound (stubs/, see README.md): the sounds the plugin plays, which the stand-in does not play.
package org.bukkit;

public enum Sound { NOTE_PLING, NOTE_STICKS, AMBIENCE_THUNDER, BLAZE_BREATH, WITHER_SHOOT }
