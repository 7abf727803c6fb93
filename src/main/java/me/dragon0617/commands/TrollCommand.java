/*
 * Handles the troll command by turning a named online player into a menu for the sender. Console
 * and other non-player senders are turned away. The command must be named troll and the sender
 * needs the extremetroll.use permission. The first argument is looked up as an online player, and
 * a 27-slot menu is then filled with one icon per troll effect and opened for the sender. The
 * target appears in the menu only as the display name of the head item in slot 4.
 */
package me.dragon0617.commands;

import me.dragon0617.managers.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class TrollCommand implements CommandExecutor{




/**
 * Created once per executor instance, and every icon in the menu, including the target's head, is
 * built through its makeItem, skullItem and nameColor helpers.
 */
ItemManager iManager = new ItemManager(ItemManager.getItemManager());
/**
 * A static scratch variable that every TrollCommand instance shares. Each assignment is put into a
 * slot straight away, so it only ever holds the icon currently being placed.
 */
private static ItemStack item;
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		// A non-player sender gets the notice on the server's standard output, not in chat.
		// Returning true stops Bukkit from printing the command's usage text.
		if (!(s instanceof Player)){
			System.out.print("Only players can perform this command!");	
			return true;
		}
		Player p = (Player)s;
		// If the command name does not match or the permission is missing, nothing happens and no
		// message is sent; the method falls through to the final return true.
		if (cmd.getName().equalsIgnoreCase("troll") && p.hasPermission("extremetroll.use")){
			// Without this check, reading args[0] below would throw on a bare /troll.
			if (args.length == (0)){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lSpecify a player!"));
				return true;
			}
			// Bukkit's name lookup only finds online players, so an offline or unknown name gives
			// null.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lThis player does not exist"));
				return true;
			}
			// Each use builds its own 27-slot menu (three rows of nine), so a menu already open
			// keeps its target.
			Inventory inventory = Bukkit.getServer().createInventory(null, 27, iManager.nameColor("&4&lTroll Menu"));
			// Layout: the top row uses only slots 0, 4 and 8, and rows two and three (slots 9 to
			// 26) are filled completely. Slots 1 to 3 and 5 to 7 stay empty.
			item = iManager.makeItem(Material.ANVIL, iManager.nameColor("&8&lAnvil Drop"), iManager.nameColor("&8&lDrop an anvil on top of your player"));
			inventory.setItem(0, item);

			// The head is labelled with the target's name, and that label is the only place the
			// chosen player is recorded in the menu.
			item = iManager.skullItem(iManager.nameColor(target.getName()));
			inventory.setItem(4, item);

			item = iManager.makeItem(Material.END_CRYSTAL, iManager.nameColor("&c&lOp Mob"), iManager.nameColor("&c&lSpawn in an Op mob with Op items, and effects"));
			inventory.setItem(8, item);

			item = iManager.makeItem(Material.BLAZE_POWDER, iManager.nameColor("&6Burn"), iManager.nameColor("&6&lBurn your victim"));
			inventory.setItem(9, item);

			item = iManager.makeItem(Material.BONE, iManager.nameColor("&8&lDeath"), iManager.nameColor("&8&lInstantly kill your victim"));
			inventory.setItem(10, item);

			item = iManager.makeItem(Material.ROTTEN_FLESH, iManager.nameColor("&c&lHunger"), iManager.nameColor("&c&lMake your players starve!"));
			inventory.setItem(11, item);

			item = iManager.makeItem(Material.FIREBALL, iManager.nameColor("&6&lFireball"), iManager.nameColor("&6&lLaunch a fireball towards your target!"));
			inventory.setItem(12, item);

			item = iManager.makeItem(Material.BLAZE_ROD, iManager.nameColor("&6&lSmite"), iManager.nameColor("&6&lSmite your target"));
			inventory.setItem(13, item);

			item = iManager.makeItem(Material.DIAMOND_SWORD, iManager.nameColor("&c&lFake Hacker"), iManager.nameColor("&c&lMake your victim look like a hacker!"));
			inventory.setItem(14, item);

			item = iManager.makeItem(Material.BARRIER, iManager.nameColor("&3&lClear Inventory"), iManager.nameColor("&3&lClear your player's inventory!"));
			inventory.setItem(15, item);

			item = iManager.makeItem(Material.TNT, iManager.nameColor("&4&lExplosion"), iManager.nameColor("&4&lGet your victim's location and spawn in a big explosion!"));
			inventory.setItem(16, item);

			item = iManager.makeItem(Material.COAL, iManager.nameColor("&8&lWitherSkull"), iManager.nameColor("&8&lGet your victim's location, and shoot a wither skull at them!"));
			inventory.setItem(17, item);

			item = iManager.makeItem(Material.SULPHUR, iManager.nameColor("&7&lCharged Creeper"), iManager.nameColor("&7&lSpawn in group of charged creepers around your victim!"));
			inventory.setItem(18, item);

			item = iManager.makeItem(Material.ENDER_PEARL, iManager.nameColor("&d&lEnderman Madness"), iManager.nameColor("&d&lDon't look in their spooky eyes!"));
			inventory.setItem(19, item);

			item = iManager.makeItem(Material.NETHER_STAR, iManager.nameColor("&7&lBig Boss"), iManager.nameColor("&6&lSpawn in a Wither!"));
			inventory.setItem(20, item);

			item = iManager.makeItem(Material.EYE_OF_ENDER, iManager.nameColor("&7&lBlindness"), iManager.nameColor("&7&lBlind your victim!"));
			inventory.setItem(21, item);

			item = iManager.makeItem(Material.DIAMOND_CHESTPLATE, iManager.nameColor("&3&lArmored Mob"), iManager.nameColor("&3&lSpawn a mob that's equipped in armor!"));
			inventory.setItem(22, item);

			item = iManager.makeItem(Material.PAPER, iManager.nameColor("&4&lFake Op"), iManager.nameColor("&4&lSend a fake you're OP message to your players!"));
			inventory.setItem(23, item);

			item = iManager.makeItem(Material.LEVER, iManager.nameColor("&a&lLevitation"), iManager.nameColor("&a&lLevitate your players off the ground!"));
			inventory.setItem(24, item);

			item = iManager.makeItem(Material.WOOD_DOOR, iManager.nameColor("&a&lFill Inventory"), iManager.nameColor("&a&lFill your player's inventory with useless doors!"));
			inventory.setItem(25, item);

			// Slot 26 is the last valid index of a 27-slot inventory. Adding another icon needs a
			// larger size, a multiple of nine, at the createInventory call.
			item = iManager.makeItem(Material.GHAST_TEAR, iManager.nameColor("&f&lGhast Scream"), iManager.nameColor("&f&lScare your victim with this annoying sound!"));
			inventory.setItem(26, item);

			// The menu opens only after every slot has been filled for this target.
			p.openInventory(inventory);
		}
		// Every path returns true, so Bukkit never shows the usage text from the plugin
		// descriptor.
		return true;
	}

}
