/*
 * Clicking the barrier item in the troll menu passes the target player to the troll manager's
 * clearInventory. The target is read from the skull in slot 4 of the menu being clicked. Whatever
 * opens the menu is expected to have placed that skull there.
 */
package me.dragon0617.trolls;

import me.dragon0617.managers.ItemManager;
import me.dragon0617.managers.TrollManager;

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

public class ClearInventory implements Listener {
    TrollManager trollManager;
    ItemManager itemManager;

    public ClearInventory() {
        trollManager = new TrollManager(TrollManager.getTrollManager());
        itemManager = new ItemManager(ItemManager.getItemManager());
    }

    @EventHandler
    public void clearInventory(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        if (inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))) {
            event.setCancelled(true);
            if (event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize()) {
                // The barrier is this troll's marker item. Because of the item-meta check above, a
                // plain barrier without meta in the menu would be ignored.
                if (event.getCurrentItem().getType() == Material.BARRIER) {
                    ItemStack item = inv.getItem(4);
                    SkullMeta meta = (SkullMeta) item.getItemMeta();
                    Player target = Bukkit.getPlayer(meta.getOwner());
                    if (target == null) {
                        // Colour codes are written with '&' and translated before the message is
                        // sent.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lThis player is not online!"));
                        return;
                    }
                    trollManager.clearInventory(target);
                }
            }
        }
    }
}
