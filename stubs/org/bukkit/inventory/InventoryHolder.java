// Stand-in for the Bukkit API: whatever owns an inventory (a player owns its own).
package org.bukkit.inventory;

public interface InventoryHolder {
}
