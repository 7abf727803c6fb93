// Stand-in for the Bukkit API: a pig zombie.
package org.bukkit.entity;

public class PigZombie extends Zombie {
    public PigZombie() {
        super(EntityType.PIG_ZOMBIE);
    }
}
