// Stand-in for Bukkit's Entity (stubs/, see README.md): where it is and how fast it goes; nothing moves it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

    private Location location;
    private Vector velocity = new Vector(0, 0, 0);

    /**
     * Returns the stored object; Bukkit's gives a new Location on each call.
     */
    public Location getLocation() { return location; }

    public void teleport(Location location) { this.location = location; }

    public World getWorld() { return location.getWorld(); }

    public Vector getVelocity() { return velocity; }

    public void setVelocity(Vector velocity) { this.velocity = velocity; }

    @Override
    public String toString() { return getClass().getSimpleName() + " at " + location + ", velocity " + velocity; }
}
