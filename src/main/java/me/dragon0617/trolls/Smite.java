/*
 * Calls trollManager.smite on the player whose head occupies slot 4 when a blaze rod is clicked in
 * the Troll Menu. If the skull owner isn't online, the smite is skipped and the clicker gets a
 * notice instead.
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

public class Smite implements Listener {
    /**
     * Each listener class holds its own manager field, built from the instance getTrollManager
     * returns.
     */
    TrollManager trollManager = new TrollManager(TrollManager.getTrollManager());
    ItemManager itemManager = new ItemManager(ItemManager.getItemManager());
    @EventHandler
    public void smite(InventoryClickEvent event){
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        if(inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))){
            // Cancelling ahead of the item checks keeps every stack in the menu fixed, even for
            // clicks that lead to no troll.
            event.setCancelled(true);
            if(event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize() &&
                    event.getCurrentItem().getType() == Material.BLAZE_ROD){
                ItemStack item = inv.getItem(4);
                SkullMeta meta = (SkullMeta) item.getItemMeta();
                Player target = Bukkit.getPlayer(meta.getOwner());
                if(target == null){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&lThis player is not online!"));
                    return;
                }
                trollManager.smite(target);
            }
        }
    }
}
