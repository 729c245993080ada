// Stand-in for Bukkit's Vector (stubs/, see README.md).
package org.bukkit.util;

public class Vector {

    private double x;
    private double y;
    private double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    /**
     * Bukkit prints x,y,z with no brackets or spaces.
     */
    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
