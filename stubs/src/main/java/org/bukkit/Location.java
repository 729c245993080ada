// Stand-in for Bukkit's Location (stubs/, see README.md): a point in a world.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }

    /** Players here never turn: all face +Z. */
    public Vector getDirection() { return new Vector(0, 0, 1); }

    /**
     * Bukkit prints a Location in another form; the tests compare against this one.
     */
    @Override
    public String toString() { return world.getName() + " (" + x + ", " + y + ", " + z + ")"; }
}
