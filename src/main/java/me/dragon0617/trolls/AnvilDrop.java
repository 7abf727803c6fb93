/*
 * Handles clicks in the troll menu. Every click there is cancelled, and clicking the anvil item in
 * the menu's own slots drops an anvil block at the target's location. The target is the online
 * player named by the skull in slot 4; if no such player is online, the clicker gets a message
 * instead.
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

public class AnvilDrop implements Listener {
    TrollManager trollManager;
    ItemManager itemManager;

    public AnvilDrop() {
        trollManager = new TrollManager(TrollManager.getTrollManager());
        itemManager = new ItemManager(ItemManager.getItemManager());
    }

    @EventHandler
    public void anvilDrop(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        if (inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))) {
            event.setCancelled(true);
            // The raw slot test keeps out clicks in the clicker's own inventory; in a 27-slot
            // menu, raw slot 30 fails it.
            if (event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize()) {
                if (event.getCurrentItem().getType() == Material.ANVIL) {
                    ItemStack item = inv.getItem(4);
                    SkullMeta meta = (SkullMeta) item.getItemMeta();
                    // getPlayer returns null when no online player has the skull owner's name, and
                    // the check below catches that case.
                    Player target = Bukkit.getPlayer(meta.getOwner());
                    if (target == null) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lThis player is not online!"));
                        return;
                    }
                    trollManager.fallingBlock(target.getLocation(), Material.ANVIL, (byte) 1);
                }
            }
        }
    }
}
