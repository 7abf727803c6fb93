/*
 * Carries out the troll effects on a player or a location: spawning mobs, blocks, projectiles and
 * explosions, and changing health, food, fire, inventory and potion effects. Configurable amounts,
 * durations and amplifiers are read from the plugin config through ExtremeTroll.pl on every call.
 * Those values pass through ConfigSettingsManager, so changes to the saved config that are then
 * reloaded apply to the next use. Enchanted gear comes from ItemManager, and the item field is
 * scratch space used while equipping a mob.
 */
package me.dragon0617.managers;

import me.dragon0617.main.ExtremeTroll;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.WitherSkull;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

public class TrollManager {

	
	private static TrollManager trollManager;
	private ConfigSettingsManager settings = new ConfigSettingsManager(ConfigSettingsManager.getSettings());
	private ItemManager iManager = new ItemManager(ItemManager.getItemManager());
	
	private ItemStack item;
	/**
	 * As in the other managers, the passed instance, not this one, is stored in the static field
	 * read by getTrollManager.
	 */
	public TrollManager(TrollManager trollManager) {
		TrollManager.trollManager = trollManager;
	}

	public static TrollManager getTrollManager() {
		return trollManager;
	}
	
	/**
	 * Because hurtEntities is true, the block damages entities it lands on. Because dropItem is
	 * true, it drops as an item if it cannot be placed.
	 */
	public void fallingBlock(Location location, Material mat, byte data){
		FallingBlock fb = location.getWorld().spawnFallingBlock(location, mat, data);
		fb.setHurtEntities(true);
		fb.setDropItem(true);
	}
	public void opMob(Location location){
		PigZombie z = location.getWorld().spawn(location, PigZombie.class);
		// Builds full diamond armour with Protection and a diamond sword with Sharpness through
		// enchantedItems, with each piece replacing the scratch item before it is equipped.
		item = iManager.enchantedItems(Material.DIAMOND_HELMET, Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		z.getEquipment().setHelmet(item);
		item = iManager.enchantedItems(Material.DIAMOND_CHESTPLATE, Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		z.getEquipment().setChestplate(item);
		item = iManager.enchantedItems(Material.DIAMOND_LEGGINGS, Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		z.getEquipment().setLeggings(item);
		item = iManager.enchantedItems(Material.DIAMOND_BOOTS, Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		z.getEquipment().setBoots(item);
		item = iManager.enchantedItems(Material.DIAMOND_SWORD, Enchantment.DAMAGE_ALL, 3);
		z.getEquipment().setItemInMainHand(item);
		// Potion durations are in ticks (20 per second), so 400 is about 20 seconds. An amplifier
		// of 3 means level IV.
		z.addPotionEffect(PotionEffectType.INCREASE_DAMAGE.createEffect(400, 3));
		z.addPotionEffect(PotionEffectType.SPEED.createEffect(1000, 3));
	}
	
	public void burn(Player p){
		// 1000 ticks is about 50 seconds of burning, unless the player puts the fire out.
		p.setFireTicks(1000);
	}
	public void death(Player p){
		// 20 points equals the default maximum health, although armour and effects can reduce the
		// damage taken.
		p.damage(20);
	}
	@SuppressWarnings("deprecation")
	public void hunger(Player p){
		// Saturation is left alone, so starvation damage starts only after any remaining
		// saturation runs out.
		p.setFoodLevel(0);
	}
	public void fireBall(Player p){
		// launchProjectile fires the fireball from the player in the direction they are facing.
		Fireball fb = p.launchProjectile(Fireball.class);
		p.getLocation().getWorld().spawn(p.getLocation().subtract(0, 1, 0), fb.getClass());
	}
	public void smite(Player p){
		Location location = p.getLocation();
		// strikeLightning deals damage and can start fires, while strikeLightningEffect only adds
		// the visual and sound.
		p.getLocation().getWorld().strikeLightning(location);
		p.getLocation().getWorld().strikeLightningEffect(location);	
	}
	public void fakeHacker(Player p){
		// The SpeedDuration, SpeedType, JumpBoostDuration and JumpBoostType keys are read on each
		// call. A missing key reads as 0, which gives a zero-length effect.
		p.addPotionEffect(PotionEffectType.SPEED.createEffect(settings.speedDuration( ExtremeTroll.pl.getConfig().getInt("SpeedDuration")), settings.speedAmplifier(ExtremeTroll.pl.getConfig().getInt("SpeedType"))));
		p.addPotionEffect(PotionEffectType.JUMP.createEffect(settings.jumpDuration(ExtremeTroll.pl.getConfig().getInt("JumpBoostDuration")), settings.jumpAmplifier(ExtremeTroll.pl.getConfig().getInt("JumpBoostType"))));
	}
	public void clearInventory(Player p){
		// Clears indices 0 through 36: the hotbar (0 to 8), main storage (9 to 35) and index 36,
		// the first armour slot.
		for (int i = 0; i <= 36; i++){
			p.getInventory().clear(i);
			if (i == (36)){
				break;
			}
		}
	}
	public void explosion(Location location, float power, boolean setFire){
		// The power follows Bukkit's scale, where 4 is about a TNT blast. setFire decides whether
		// the blast ignites blocks.
		location.getWorld().createExplosion(location, power, setFire);
	}
	public void witherSkull(Player p){
		Location location = p.getLocation();
		// The skull is spawned at the player's own position, with no direction or shooter set
		// here.
		location.getWorld().spawn(location, WitherSkull.class);
	}
	public void chargedCreeper(Player p){
		World w = p.getWorld();
			// This spawns exactly CreeperAmount creepers. A value of zero or less spawns none.
			for (int i = 0; i < (settings.creeperAmount( ExtremeTroll.pl.getConfig().getInt("CreeperAmount"))); i++){
				Entity entity = w.spawnEntity(p.getLocation(), EntityType.CREEPER);
				// Lightning hitting a creeper makes it charged. The second call only repeats the
				// visual.
				entity.getLocation().getWorld().strikeLightning(entity.getLocation());
				entity.getLocation().getWorld().strikeLightningEffect(entity.getLocation());
				if (i == (settings.creeperAmount( ExtremeTroll.pl.getConfig().getInt("CreeperAmount")))){
					break;
				}
			}
	}
	public void endermanMadness(Player p){
		World w = p.getWorld(); 
			// EnderManAmount is read on every pass, so a value of 3 spawns three endermen on the
			// player. A value of zero or less spawns none.
			for (int i = 0; i < (settings.endermanAmount( ExtremeTroll.pl.getConfig().getInt("EnderManAmount"))); i++){
				w.spawnEntity(p.getLocation(), EntityType.ENDERMAN);
				if (i == (settings.endermanAmount( ExtremeTroll.pl.getConfig().getInt("EnderManAmount")))){
					break;
				}
			}
	}
	public void blindness(Player p){
		p.addPotionEffect(PotionEffectType.BLINDNESS.createEffect(settings.blindDuration( ExtremeTroll.pl.getConfig().getInt("BlindnessDuration")), settings.blindAmplifier( ExtremeTroll.pl.getConfig().getInt("BlindnessType"))));
	}
	public void armoredMob(Player p){
		Zombie zombie = p.getLocation().getWorld().spawn(p.getLocation(), Zombie.class);
        zombie.getEquipment().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
        zombie.getEquipment().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
        zombie.getEquipment().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
        zombie.getEquipment().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
        zombie.getEquipment().setItemInMainHand(new ItemStack(Material.DIAMOND_SWORD));
        // An amplifier of 2 means level III. The durations are 800 and 600 ticks, about 40 and 30
        // seconds.
        zombie.addPotionEffect(PotionEffectType.INCREASE_DAMAGE.createEffect(800, 2));
        zombie.addPotionEffect(PotionEffectType.SPEED.createEffect(600, 2));
	}
	public void fakeOpMessage(Player p){
		// The message is sent only to p, and the name in it is p's own.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lYou have been opped by " + p.getName() + "!"));
	}
	public void levitate(Player p){
		p.addPotionEffect(PotionEffectType.LEVITATION.createEffect(settings.levitationDuration(ExtremeTroll.pl.getConfig().getInt("LevitationDuration")), settings.levitationAmplifier(ExtremeTroll.pl.getConfig().getInt("LevitationType"))));
	}
	public void fillInventory(Player p){
		// Overwrites indices 0 through 36 whatever they held, covering the hotbar, storage and the
		// first armour slot.
		for (int i = 0; i <= 36; i++){
			p.getInventory().setItem(i, new ItemStack(Material.WOOD_DOOR));
		}
	}
	public void ghastScream(Player p){
		// Played only to p, at their location, at volume 1 and normal pitch, so other players do
		// not hear it.
		p.playSound(p.getLocation(), Sound.ENTITY_GHAST_SCREAM, 1, 1);
	}
}
