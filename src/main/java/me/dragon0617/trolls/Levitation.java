/*
 * Reacts to a click on the lever in the Troll Menu by levitating the player named by the skull in
 * slot 4 through trollManager.levitate. The effect fires only when the clicked stack is a lever
 * with item meta in the menu's own slots and the target is online.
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

public class Levitation implements Listener {
    TrollManager trollManager = new TrollManager(TrollManager.getTrollManager());
    ItemManager itemManager = new ItemManager(ItemManager.getItemManager());
    @EventHandler
    public void levitate(InventoryClickEvent event){
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        if(inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))){
            event.setCancelled(true);
            if(event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize() &&
                    event.getCurrentItem().getType() == Material.LEVER){
                // The owner name on the head in slot 4 decides the target, and the cast to
                // SkullMeta below requires that slot to hold a player head.
                ItemStack item = inv.getItem(4);
                SkullMeta meta = (SkullMeta) item.getItemMeta();
                Player target = Bukkit.getPlayer(meta.getOwner());
                if(target == null){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&lThis player is not online!"));
                    return;
                }
                trollManager.levitate(target);
            }
        }
    }
}
