// Stand-in for the Bukkit API: a head's meta, naming the player who owns the head.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
    private String owner;

    public String getOwner() {
        return owner;
    }

    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + " owner " + owner;
    }
}
