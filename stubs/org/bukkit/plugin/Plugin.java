// Stand-in for the Bukkit API: a plug-in, as other classes see it.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class Plugin {
    public abstract FileConfiguration getConfig();
}
