/*
 * The plugin entry point. When the server enables it, it publishes itself in a static field and
 * binds the troll command to its executor. It then registers twenty listener objects, one per
 * troll effect, and writes the default config to disk before re-reading it. The managers read
 * config values through the static field, so it is assigned before any of that setup runs.
 */
package me.dragon0617.main;

import me.dragon0617.commands.TrollCommand;
import me.dragon0617.trolls.AnvilDrop;
import me.dragon0617.trolls.ArmoredMob;
import me.dragon0617.trolls.BigBoss;
import me.dragon0617.trolls.Blindness;
import me.dragon0617.trolls.Burn;
import me.dragon0617.trolls.ChargedCreeper;
import me.dragon0617.trolls.ClearInventory;
import me.dragon0617.trolls.EnderManMadness;
import me.dragon0617.trolls.Explosion;
import me.dragon0617.trolls.FakeHacker;
import me.dragon0617.trolls.FakeOpMessage;
import me.dragon0617.trolls.FillInventory;
import me.dragon0617.trolls.FireBall;
import me.dragon0617.trolls.GhastScream;
import me.dragon0617.trolls.Hunger;
import me.dragon0617.trolls.Kill;
import me.dragon0617.trolls.Levitation;
import me.dragon0617.trolls.OpMob;
import me.dragon0617.trolls.Smite;
import me.dragon0617.trolls.Witherskull;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ExtremeTroll extends JavaPlugin{

/**
 * Null until onEnable runs. Afterwards the managers use it to reach getConfig().
 */
public static Plugin pl;

	public void onEnable(){
		// Assigned first so that code reached after enabling finds this instance through
		// ExtremeTroll.pl.
		ExtremeTroll.pl = this;
		registerCommands();
		registerListeners();
		registerConfig();
		reload();
	}

	private void registerCommands(){
		// The troll command must be declared in the plugin descriptor; otherwise getCommand
		// returns null and setting the executor fails during enable.
		getCommand("troll").setExecutor(new TrollCommand());
	}
	private void registerListeners(){
		PluginManager pm = Bukkit.getServer().getPluginManager();
		// Each listener is registered exactly once. Registering one twice would make it handle
		// every event twice.
		pm.registerEvents(new AnvilDrop(), this);
		pm.registerEvents(new OpMob(), this);
		pm.registerEvents(new Burn(), this);
		pm.registerEvents(new Kill(), this);
		pm.registerEvents(new Hunger(), this);
		pm.registerEvents(new FireBall(), this);
		pm.registerEvents(new Smite(), this);
		pm.registerEvents(new FakeHacker(), this);
		pm.registerEvents(new ClearInventory(), this);
		pm.registerEvents(new Explosion(), this);
		pm.registerEvents(new Witherskull(), this);
		pm.registerEvents(new ChargedCreeper(), this);
		pm.registerEvents(new EnderManMadness(), this);
		pm.registerEvents(new BigBoss(), this);
		pm.registerEvents(new Blindness(), this);
		pm.registerEvents(new ArmoredMob(), this);
		pm.registerEvents(new FakeOpMessage(), this);
		pm.registerEvents(new Levitation(), this);
		pm.registerEvents(new FillInventory(), this);
		pm.registerEvents(new GhastScream(), this);
	}
	private void registerConfig(){
		// Copies defaults from the bundled config.yml into the loaded config, then saves the file
		// to the data folder without overwriting keys that are already present.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	private void reload(){
		// Re-reads config.yml from disk, so the values the managers read come from the saved file.
		reloadConfig();
	}
}
