// Stand-in for the Bukkit API: a falling block.
package org.bukkit.entity;

import org.bukkit.Material;

/**
 * A class rather than Bukkit's interface, and each setter also prints the change it makes.
 */
public class FallingBlock extends Entity {
    private final Material material;
    private final byte data;
    private boolean hurtEntities;
    private boolean dropItem;

    public FallingBlock(Material material, byte data) {
        super(EntityType.FALLING_BLOCK);
        this.material = material;
        this.data = data;
    }

    public Material getMaterial() {
        return material;
    }

    public boolean canHurtEntities() {
        return hurtEntities;
    }

    public void setHurtEntities(boolean hurtEntities) {
        this.hurtEntities = hurtEntities;
        changed("hurts entities " + hurtEntities);
    }

    public boolean getDropItem() {
        return dropItem;
    }

    public void setDropItem(boolean drop) {
        dropItem = drop;
        changed("drops as an item " + drop);
    }

    @Override
    public String toString() {
        return material + ":" + data + " " + super.toString();
    }
}
