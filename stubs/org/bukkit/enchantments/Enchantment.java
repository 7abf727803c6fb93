// Stand-in for the Bukkit API: the enchantments the plug-in puts on items.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL, PROTECTION_ENVIRONMENTAL
}
