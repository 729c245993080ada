// Stand-in for Bukkit's Event (stubs/, see README.md): every event here carries the cancel flag, read after it is called.
package org.bukkit.event;

public class Event {

    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
