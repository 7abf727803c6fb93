package me.dragon0617.managers;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds the items of the troll menu and of the mobs it spawns.
 */
public class ItemManager {


	private static ItemManager itemManager;
	
	public ItemManager(ItemManager itemManager) {
		ItemManager.itemManager = itemManager;
	}
	
	public static ItemManager getItemManager() {
		return itemManager;
	}
	
	/**
	 * A '&' followed by a colour or format code becomes '§', so "&4&lX" gives "§4§lX"; any other
	 * '&' stays as it is.
	 */
	public String nameColor(String name){
		return ChatColor.translateAlternateColorCodes('&', name);
	}
	public ItemStack makeItem(Material mat, String name, String lore){
		ItemStack item = new ItemStack(mat);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		// The whole lore string becomes a single lore line.
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * A player head (skull item 3) whose owner is the named player, shown under that name.
	 */
	public ItemStack skullItem(String name){
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		meta.setOwner(name);
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	public ItemStack enchantedItems(Material mat, Enchantment enchantment, int level){
		ItemStack item = new ItemStack(mat);
		// Bukkit's addEnchantment throws when the level or the item does not suit the enchantment.
		item.addEnchantment(enchantment, level);
		return item;
	}
}
