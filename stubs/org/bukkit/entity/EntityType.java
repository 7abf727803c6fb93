// Stand-in for the Bukkit API: the kinds of entity the plug-in and the server spawn.
package org.bukkit.entity;

public enum EntityType {
    CREEPER, ENDERMAN, FALLING_BLOCK, FIREBALL, PIG_ZOMBIE, PLAYER, WITHER, WITHER_SKULL, ZOMBIE
}
