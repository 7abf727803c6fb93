// Stand-in for the Bukkit API: a plug-in's main class, set up by the server, with its config in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server when it loads the plug-in, before onEnable. */
    public void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        try {
            // An IOException escapes here. Bukkit logs load errors and goes on with an empty
            // config.
            config = FileConfiguration.load(configFile(), getClass().getClassLoader().getResourceAsStream("config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile());
        } catch (IOException e) {
            System.out.println("Could not save " + configFile() + ": " + e);
        }
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }
}
