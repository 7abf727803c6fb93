// Stand-in for the Bukkit API: a wither skull.
package org.bukkit.entity;

public class WitherSkull extends Fireball {
    public WitherSkull() {
        super(EntityType.WITHER_SKULL);
    }
}
