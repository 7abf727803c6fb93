/*
 * Handles a click on coal in the Troll Menu by calling trollManager.witherSkull on the player
 * named on the slot-4 head. The click is always cancelled once the menu title matches, and the
 * troll runs only after the item, slot, material and online checks all pass.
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

public class Witherskull implements Listener {
    TrollManager trollManager = new TrollManager(TrollManager.getTrollManager());
    ItemManager itemManager = new ItemManager(ItemManager.getItemManager());
    @EventHandler
    public void witherskull(InventoryClickEvent event){
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        if(inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))){
            event.setCancelled(true);
            // The null check comes first because the && chain stops there, so hasItemMeta and
            // getType are never called on a missing item.
            if(event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize() &&
                    event.getCurrentItem().getType() == Material.COAL){
                ItemStack item = inv.getItem(4);
                SkullMeta meta = (SkullMeta) item.getItemMeta();
                Player target = Bukkit.getPlayer(meta.getOwner());
                if(target == null){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&lThis player is not online!"));
                    return;
                }
                trollManager.witherSkull(target);
            }
        }
    }
}
