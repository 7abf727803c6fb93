/*
 * Creates an explosion at the target's current location through the troll manager when the TNT
 * item in the troll menu is clicked. The target is whoever owns the skull in slot 4 and must be
 * online. The power and flag arguments are passed as fixed values.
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

public class Explosion implements Listener {
    TrollManager trollManager;
    ItemManager itemManager;

    public Explosion() {
        trollManager = new TrollManager(TrollManager.getTrollManager());
        itemManager = new ItemManager(ItemManager.getItemManager());
    }

    @EventHandler
    public void explosion(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        // Only a title containing the coloured menu name counts; other open inventories are left
        // alone.
        if (inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))) {
            event.setCancelled(true);
            if (event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize()) {
                if (event.getCurrentItem().getType() == Material.TNT) {
                    ItemStack item = inv.getItem(4);
                    SkullMeta meta = (SkullMeta) item.getItemMeta();
                    Player target = Bukkit.getPlayer(meta.getOwner());
                    if (target == null) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lThis player is not online!"));
                        return;
                    }
                    // The location is taken at click time, so the explosion lands where the target
                    // stands now, not where they stood when the menu opened.
                    trollManager.explosion(target.getLocation(), 3.0F, true);
                }
            }
        }
    }
}
