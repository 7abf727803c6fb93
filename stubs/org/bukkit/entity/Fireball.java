// Stand-in for the Bukkit API: a fireball.
package org.bukkit.entity;

public class Fireball extends Entity {
    public Fireball() {
        super(EntityType.FIREBALL);
    }

    protected Fireball(EntityType type) {
        super(type);
    }
}
