// Stand-in for the Bukkit API: a zombie.
package org.bukkit.entity;

public class Zombie extends LivingEntity {
    public Zombie() {
        super(EntityType.ZOMBIE);
    }

    protected Zombie(EntityType type) {
        super(type);
    }
}
