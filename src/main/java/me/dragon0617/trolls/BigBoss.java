/*
 * When the nether star in the troll menu is clicked, hands the player named by the skull in slot 4
 * to the settings manager's spawnWither. Unlike the other troll listeners shown, it works through
 * ConfigSettingsManager rather than TrollManager. It still shares their title match, click
 * cancelling and offline check.
 */
package me.dragon0617.trolls;

import me.dragon0617.managers.ConfigSettingsManager;
import me.dragon0617.managers.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class BigBoss implements Listener {
    ConfigSettingsManager settings;
    ItemManager itemManager;

    public BigBoss() {
        // Built from the instance returned by the static getSettings, the same way the other
        // listeners build their managers.
        settings = new ConfigSettingsManager(ConfigSettingsManager.getSettings());
        itemManager = new ItemManager(ItemManager.getItemManager());
    }

    @EventHandler
    public void bigBoss(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        if (inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))) {
            event.setCancelled(true);
            // The three conditions are checked left to right, so hasItemMeta is never called on a
            // null item.
            if (event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize()) {
                if (event.getCurrentItem().getType() == Material.NETHER_STAR) {
                    ItemStack item = inv.getItem(4);
                    SkullMeta meta = (SkullMeta) item.getItemMeta();
                    Player target = Bukkit.getPlayer(meta.getOwner());
                    if (target == null) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lThis player is not online!"));
                        return;
                    }
                    settings.spawnWither(target);
                }
            }
        }
    }
}
