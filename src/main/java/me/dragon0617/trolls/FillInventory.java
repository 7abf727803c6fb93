/*
 * Fills the target's inventory through the troll manager when the wooden door item in the troll
 * menu is clicked. The target is read from the skull meta in slot 4 and looked up among online
 * players by owner name. If that lookup fails, the clicker is warned instead.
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

public class FillInventory implements Listener {
    TrollManager trollManager;
    ItemManager itemManager;

    public FillInventory() {
        trollManager = new TrollManager(TrollManager.getTrollManager());
        itemManager = new ItemManager(ItemManager.getItemManager());
    }

    @EventHandler
    public void fillInv(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        if (inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))) {
            // Cancelling here, before the item and slot checks, blocks every click made while this
            // menu is open, not just clicks on troll items.
            event.setCancelled(true);
            if (event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize()) {
                if (event.getCurrentItem().getType() == Material.WOOD_DOOR) {
                    ItemStack item = inv.getItem(4);
                    SkullMeta meta = (SkullMeta) item.getItemMeta();
                    // getOwner gives the skull owner's name, which Bukkit.getPlayer matches
                    // against online players.
                    Player target = Bukkit.getPlayer(meta.getOwner());
                    if (target == null) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lThis player is not online!"));
                        return;
                    }
                    trollManager.fillInventory(target);
                }
            }
        }
    }
}
