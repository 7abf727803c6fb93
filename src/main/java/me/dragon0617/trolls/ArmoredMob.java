/*
 * Listens for clicks in the troll menu. When the diamond chestplate inside the menu is clicked, it
 * calls the troll manager's armoredMob on the player whose head sits in slot 4. Every click in the
 * menu is cancelled first, so no item can be taken out of it.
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

public class ArmoredMob implements Listener {
    TrollManager trollManager;
    ItemManager itemManager;

    public ArmoredMob() {
        trollManager = new TrollManager(TrollManager.getTrollManager());
        itemManager = new ItemManager(ItemManager.getItemManager());
    }

    @EventHandler
    public void armoredMob(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        // The title only has to contain the coloured menu name produced by nameColor, so extra
        // text around that name still matches.
        if (inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))) {
            event.setCancelled(true);
            if (event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize()) {
                if (event.getCurrentItem().getType() == Material.DIAMOND_CHESTPLATE) {
                    ItemStack item = inv.getItem(4);
                    SkullMeta meta = (SkullMeta) item.getItemMeta();
                    Player target = Bukkit.getPlayer(meta.getOwner());
                    // If the target is offline, the handler stops here and sends a message to the
                    // clicker.
                    if (target == null) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lThis player is not online!"));
                        return;
                    }
                    trollManager.armoredMob(target);
                }
            }
        }
    }
}
