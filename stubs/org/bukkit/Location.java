// Stand-in for the Bukkit API: a point in a world.
package org.bukkit;

/**
 * Holds only the world and x, y, z, without the yaw and pitch that Bukkit's Location has. Equality
 * compares printed text.
 */
public class Location {
    private final World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public Location subtract(double x, double y, double z) {
        this.x -= x;
        this.y -= y;
        this.z -= z;
        return this;
    }

    public Location clone() {
        return new Location(world, x, y, z);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Location && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return world.getName() + "(" + x + ", " + y + ", " + z + ")";
    }
}
