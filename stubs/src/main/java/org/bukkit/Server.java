// Stand-in for a Minecraft server (stubs/, see README.md): loads the plugin that plugin.yml names, keeps its players,
// one world, commands, events and a tick scheduler. No physics, no blocks, no network.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final World world = new World("world");
    final Map<String, Player> players = new LinkedHashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final File folder;
    private File pluginFolder;
    private boolean running = true;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { System.out.println("[console] " + ChatColor.stripColor(message)); }

        public boolean isOp() { return true; }
    };

    /** A server whose plugins/ folder lies in the given folder. */
    public Server(File folder) {
        this.folder = folder;
        Bukkit.server = this;
    }

    /** Loads the plugin that plugin.yml on the class path names, and enables it. */
    public JavaPlugin load() throws ReflectiveOperationException {
        ClassLoader loader = getClass().getClassLoader();
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command((String) name));
        }
        pluginFolder = new File(folder, "plugins/" + description.get("name"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public File getPluginFolder() { return pluginFolder; }

    public Command getPluginCommand(String name) { return commands.get(name); }

    public CommandSender getConsoleSender() { return console; }

    public boolean isRunning() { return running; }

    /**
     * Every player joins at (0, 64, 0) in the one world, where a real server uses the player's
     * saved or spawn location.
     */
    public Player join(String name) {
        Player player = new Player(name, new Location(world, 0, 64, 0));
        players.put(name, player);
        PlayerJoinEvent event = pluginManager.callEvent(new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game"));
        if (event.getJoinMessage() != null) {
            for (Player online : Bukkit.getOnlinePlayers()) {
                online.sendMessage(event.getJoinMessage());
            }
        }
        return player;
    }

    /**
     * A quit message set by the plugin is never shown, unlike on a real server.
     */
    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName());
    }

    /** Runs the plugin command that the line's first word names, with the words after it as args. */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void tick() { scheduler.tick(); }

    /**
     * This only cancels the scheduled tasks and clears the running flag; a real shutdown also
     * disables plugins and disconnects players.
     */
    public void shutdown() {
        scheduler.cancelTasks();
        running = false;
        System.out.println("Server stopped.");
    }
}
