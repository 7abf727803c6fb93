// Stand-in for the Bukkit API: an inventory with a title, a size and its items.
package org.bukkit.inventory;

public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    /**
     * Unlike Bukkit, setting a slot here also prints the change when the inventory has a holder.
     */
    public void setItem(int index, ItemStack item) {
        items[index] = item;
        if (holder != null) {
            System.out.println(holder + ": inventory slot " + index + " holds " + item);
        }
    }

    public void clear(int index) {
        if (items[index] != null) {
            setItem(index, null);
        }
    }
}
