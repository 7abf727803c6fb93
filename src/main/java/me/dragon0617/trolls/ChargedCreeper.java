/*
 * Calls the troll manager's chargedCreeper on the player named by the skull in slot 4 once the
 * sulphur item in the troll menu is clicked. The title match, blanket cancel, slot bounds check
 * and offline check run in the same order as in the other troll listeners. Changing the menu's
 * title or slot layout therefore affects all of them together.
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

public class ChargedCreeper implements Listener {
    TrollManager trollManager;
    ItemManager itemManager;

    public ChargedCreeper() {
        trollManager = new TrollManager(TrollManager.getTrollManager());
        itemManager = new ItemManager(ItemManager.getItemManager());
    }

    @EventHandler
    public void chargedCreeper(InventoryClickEvent event) {
        // The clicker is cast to Player so it can be sent the offline message below.
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        if (inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))) {
            event.setCancelled(true);
            if (event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize()) {
                // SULPHUR is the legacy name for gunpowder in this Material enum.
                if (event.getCurrentItem().getType() == Material.SULPHUR) {
                    ItemStack item = inv.getItem(4);
                    SkullMeta meta = (SkullMeta) item.getItemMeta();
                    Player target = Bukkit.getPlayer(meta.getOwner());
                    if (target == null) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lThis player is not online!"));
                        return;
                    }
                    trollManager.chargedCreeper(target);
                }
            }
        }
    }
}
