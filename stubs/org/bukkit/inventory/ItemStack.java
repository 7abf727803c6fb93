// Stand-in for the Bukkit API: a stack of items with its meta and enchantments.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short damage;
    private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /**
     * Bukkit hands back a copy of the meta and null for air, while this stub returns the stored
     * meta itself and never null.
     */
    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta;
        }
        return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    /**
     * Bukkit rejects an enchantment or level the item can't take, while this stub stores any.
     */
    public void addEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        Integer level = enchantments.get(enchantment);
        return level == null ? 0 : level;
    }

    @Override
    public String toString() {
        return amount + " " + type + (damage != 0 ? ":" + damage : "") + (enchantments.isEmpty() ? "" : " " + enchantments)
                + (meta != null ? " " + meta : "");
    }
}
