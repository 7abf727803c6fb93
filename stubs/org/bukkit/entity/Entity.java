// Stand-in for the Bukkit API: an entity with its type, location, custom name and fire ticks.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A class here, where Bukkit's Entity is an interface. Each setter also prints the change through
 * changed(), which Bukkit lacks.
 */
public class Entity {
    private final EntityType type;
    private Location location;
    private String customName;
    private boolean customNameVisible;
    private int fireTicks;

    protected Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
        changed("custom name " + name);
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
        changed("custom name shown " + flag);
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
        changed("burns for " + ticks + " ticks");
    }

    /** Prints one line saying what changed on this entity. */
    public void changed(String what) {
        System.out.println(this + ": " + what);
    }

    @Override
    public String toString() {
        return type + " at " + location;
    }
}
