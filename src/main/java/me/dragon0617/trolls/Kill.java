/*
 * Turns a click on the bone item in the Troll Menu into a call to trollManager.death on the player
 * whose head sits in slot 4. The menu check and cancel run on every click there before the item
 * checks, so even clicks that trigger nothing can't move items.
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

public class Kill implements Listener {
    TrollManager trollManager = new TrollManager(TrollManager.getTrollManager());
    ItemManager itemManager = new ItemManager(ItemManager.getItemManager());
    @EventHandler
    public void death(InventoryClickEvent event){
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        if(inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))){
            event.setCancelled(true);
            if(event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize() &&
                    event.getCurrentItem().getType() == Material.BONE){
                ItemStack item = inv.getItem(4);
                SkullMeta meta = (SkullMeta) item.getItemMeta();
                // Bukkit.getPlayer looks the skull owner's name up among online players and
                // returns null when none matches, which is why the clicker gets a message and
                // nothing else happens.
                Player target = Bukkit.getPlayer(meta.getOwner());
                if(target == null) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lThis player is not online!"));
                    return;
                }
                trollManager.death(target);
            }
        }
    }
}
