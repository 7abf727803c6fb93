/*
 * Runs the troll manager's fakeHacker on the player named by the slot 4 skull after the diamond
 * sword in the troll menu is clicked. The handler keeps the menu read-only by cancelling the click
 * before it checks which item was hit.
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

public class FakeHacker implements Listener {
    TrollManager trollManager;
    ItemManager itemManager;

    public FakeHacker() {
        trollManager = new TrollManager(TrollManager.getTrollManager());
        itemManager = new ItemManager(ItemManager.getItemManager());
    }

    @EventHandler
    public void fakeHacker(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        Inventory inv = event.getInventory();
        if (inv.getName().contains(itemManager.nameColor("&4&lTroll Menu"))) {
            event.setCancelled(true);
            // Items without meta are skipped. So are clicks at raw slots at or beyond the menu
            // size, which belong to the clicker's own inventory.
            if (event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta() && event.getRawSlot() < inv.getSize()) {
                if (event.getCurrentItem().getType() == Material.DIAMOND_SWORD) {
                    ItemStack item = inv.getItem(4);
                    SkullMeta meta = (SkullMeta) item.getItemMeta();
                    Player target = Bukkit.getPlayer(meta.getOwner());
                    // If the target is offline, the clicker is told and the troll is not run.
                    if (target == null) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lThis player is not online!"));
                        return;
                    }
                    trollManager.fakeHacker(target);
                }
            }
        }
    }
}
