/*
 * Supplies config-driven settings to the troll code. Each int method returns its argument
 * unchanged, so callers read a config key themselves and pass the value through. spawnWither reads
 * the SpawnWither key and either spawns a named Wither at the target or tells the target the
 * creature is not allowed.
 */
package me.dragon0617.managers;

import me.dragon0617.main.ExtremeTroll;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class ConfigSettingsManager {


	private static ConfigSettingsManager settings;
	
	
	/**
	 * Stores the instance it is given, not the one being built, in the static field that
	 * getSettings returns.
	 */
	public ConfigSettingsManager(ConfigSettingsManager settings) {
		ConfigSettingsManager.settings = settings;
	}
	
	
	public static ConfigSettingsManager getSettings() {
		return settings;
	}
	
	
	public int speedDuration(int duration){
		return duration;
	}
	public int speedAmplifier(int amplifier){
		return amplifier;
	}
	
	public int jumpDuration(int duration){
		return duration;
	}
	public int jumpAmplifier(int amplifier){
		return amplifier;
	}
	public int creeperAmount(int amount){
		return amount;
	}
	public int endermanAmount(int amount){
		return amount;
	}
	/**
	 * The else-if re-reads the same key, so exactly one of the two branches runs. The method
	 * returns true in both cases.
	 */
	public boolean spawnWither(Player target){
    	if (ExtremeTroll.pl.getConfig().getBoolean("SpawnWither")){
    		Entity en = target.getLocation().getWorld().spawnEntity(target.getLocation(), EntityType.WITHER);
    		en.setCustomName(ChatColor.translateAlternateColorCodes('&', "&d&lBig Boss"));
			en.setCustomNameVisible(true);
    	} else if (!ExtremeTroll.pl.getConfig().getBoolean("SpawnWither")){
    		target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lSorry but you can not spawn this creature!"));
    	} 
        
        return true;
	}
	public int blindDuration(int duration){
		return duration;
	}
	public int blindAmplifier(int amplifier){
		return amplifier;
	}
	public int levitationDuration(int duration){
		return duration;
	}
	public int levitationAmplifier(int amplifier){
		return amplifier;
	}
}
