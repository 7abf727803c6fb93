// Stand-in for the Bukkit API: the armour and the weapon a living entity wears.
package org.bukkit.inventory;

import org.bukkit.entity.LivingEntity;

public class EntityEquipment {
    private final LivingEntity owner;
    private ItemStack helmet;
    private ItemStack chestplate;
    private ItemStack leggings;
    private ItemStack boots;
    private ItemStack itemInMainHand;

    public EntityEquipment(LivingEntity owner) {
        this.owner = owner;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
        owner.changed("helmet " + helmet);
    }

    public ItemStack getChestplate() {
        return chestplate;
    }

    public void setChestplate(ItemStack chestplate) {
        this.chestplate = chestplate;
        owner.changed("chestplate " + chestplate);
    }

    public ItemStack getLeggings() {
        return leggings;
    }

    public void setLeggings(ItemStack leggings) {
        this.leggings = leggings;
        owner.changed("leggings " + leggings);
    }

    public ItemStack getBoots() {
        return boots;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
        owner.changed("boots " + boots);
    }

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
        owner.changed("main hand " + item);
    }
}
