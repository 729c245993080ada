// Stand-in for Bukkit's EventPriority (stubs/, see README.md).
package org.bukkit.event;

public enum EventPriority { NORMAL, HIGH }
