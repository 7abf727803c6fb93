/*
 * Handles clicks in the Troll Menu inventory and, when the clicked menu item is rotten flesh,
 * calls trollManager.hunger on the player named by the head in slot 4. Every click in that menu is
 * cancelled first so items can't be moved, and only then are the clicked item, slot and material
 * checked and the target looked up among online players.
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

public class Hunger implements Listener {
    TrollManager trollManager = new TrollManager(TrollManager.getTrollManager());
    ItemManager itemManager = new ItemManager(ItemManager.getItemManager());
    @EventHandler
    public void hunger(InventoryClickEvent event){
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        if(inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))){
            event.setCancelled(true);
            // Raw slots below inv.getSize() belong to the menu rather than the clicker's own
            // inventory, so in a 27-slot menu a click at raw slot 30 is ignored even on rotten
            // flesh.
            if(event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize() &&
                    event.getCurrentItem().getType() == Material.ROTTEN_FLESH){
                ItemStack item = inv.getItem(4);
                SkullMeta meta = (SkullMeta) item.getItemMeta();
                Player target = Bukkit.getPlayer(meta.getOwner());
                if(target == null){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&lThis player is not online!"));
                    return;
                }
                trollManager.hunger(target);
            }
        }
    }
}
