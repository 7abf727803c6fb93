/*
 * Listens for Troll Menu clicks and, on the end crystal item, calls trollManager.opMob with the
 * current location of the player named by the slot-4 skull. Unlike the other listeners here it
 * passes a Location rather than the Player, read at the moment of the click.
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

public class OpMob implements Listener {
    TrollManager trollManager = new TrollManager(TrollManager.getTrollManager());
    ItemManager itemManager = new ItemManager(ItemManager.getItemManager());
    @EventHandler
    public void opMob(InventoryClickEvent event){
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        // The title is matched with contains, so any inventory whose name includes the colored
        // menu title also has its clicks cancelled here.
        if(inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))){
            event.setCancelled(true);
            if(event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize() &&
                    event.getCurrentItem().getType() == Material.END_CRYSTAL){
                ItemStack item = inv.getItem(4);
                SkullMeta meta = (SkullMeta) item.getItemMeta();
                Player target = Bukkit.getPlayer(meta.getOwner());
                if(target == null){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&lThis player is not online!"));
                    return;
                }
                trollManager.opMob(target.getLocation());
            }
        }
    }
}
