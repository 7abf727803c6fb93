// Stand-in for the Bukkit server API: a small server that loads the plug-in from plugin.yml and,
// from its console, lets players join, type commands and click the menu they have open.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    /** Starts a server in the given folder; its plug-ins keep their data in plugins/ there. */
    public Server(File folder) {
        // Each new server replaces the last one in Bukkit. Bukkit's own setServer throws once a
        // server is set.
        this.folder = folder;
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * This matches the exact name in any case only. Bukkit's getPlayer also matches the start of a
     * name.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(owner, size, title);
    }

    /** Reads plugin.yml from the classpath, creates its main class, declares its commands and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        Map<String, Object> declared = (Map<String, Object>) description.get("commands");
        for (String command : declared.keySet()) {
            commands.put(command.toLowerCase(), new PluginCommand(command));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + name));
        System.out.println("Enabling " + name + " v" + description.get("version"));
        // No onLoad call comes first, unlike Bukkit, which calls onLoad before onEnable.
        plugin.onEnable();
        return plugin;
    }

    /** A player joins, each one ten blocks east of the one before. */
    public Player join(String name, boolean op, String... permissions) {
        Player player = new Player(name, op, permissions);
        player.teleport(new Location(world, 10 * players.size(), 64, 0));
        players.put(name.toLowerCase(), player);
        System.out.println(name + " joined" + (op ? " as an op" : "") + " at " + player.getLocation());
        return player;
    }

    public void quit(String name) {
        System.out.println(players.remove(name.toLowerCase()) != null ? name + " left" : name + " is not online");
    }

    /** Runs a command line, without its '/', for a player or the console. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            System.out.println("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * A player clicks a raw slot of the inventory it has open, or of its own inventory below it from that inventory's
     * size on; the click goes to every listener.
     */
    public InventoryClickEvent click(Player player, int slot) {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null || slot < 0 || slot >= inventory.getSize() + player.getInventory().getSize()) {
            System.out.println(player.getName() + " has no slot " + slot + " open");
            return null;
        }
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
        System.out.println(player.getName() + " clicks slot " + slot + ": " + event.getCurrentItem());
        pluginManager.callEvent(event);
        System.out.println("Click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
        return event;
    }

    /**
     * The console: starts the server in the working folder, enables the plug-in, then reads a line an action:
     * "join NAME [op] [PERMISSION...]", "quit NAME", "NAME /COMMAND ARGS", "NAME click SLOT", or a console command.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.loadPlugin();
        CommandSender console = new CommandSender() {
        };
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            line = line.trim();
            String[] words = line.split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println();
            System.out.println("> " + line);
            Player player = server.getPlayer(words[0]);
            if (words[0].equals("join") && words.length > 1) {
                boolean op = words.length > 2 && words[2].equals("op");
                server.join(words[1], op, Arrays.copyOfRange(words, op ? 3 : 2, words.length));
            } else if (words[0].equals("quit") && words.length > 1) {
                server.quit(words[1]);
            } else if (player != null && words.length > 1 && words[1].startsWith("/")) {
                server.dispatchCommand(player, line.substring(words[0].length()).trim().substring(1));
            } else if (player != null && words.length > 2 && words[1].equals("click") && words[2].matches("\\d+")) {
                server.click(player, Integer.parseInt(words[2]));
            } else {
                server.dispatchCommand(console, line);
            }
        }
    }
}
