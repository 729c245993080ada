/*
 * Plugin entry point that holds the game's shared state and drives a single spleef round from
 * lobby to shutdown. onEnable builds the player and wand managers, reads locations from the
 * config, registers the event listeners, wires the "us" command to CommandManager and starts a
 * GameTask that repeats every second. startGame switches to INGAME, teleports everyone to the
 * spawn and runs a 10-second countdown before handing out wands, while a separate task keeps
 * refreshing mana. endGame announces the result, switches to ENDING, then 10 seconds later kicks
 * everyone and shuts the server down. Other classes reach this state through the static instance
 * and the getters.
 */
package me.evrino.ultimatespleef;

import java.util.Random;

import me.evrino.ultimatespleef.commands.EndCommand;
import me.evrino.ultimatespleef.commands.StartCommand;
import me.evrino.ultimatespleef.listeners.BlockBreakListener;
import me.evrino.ultimatespleef.listeners.BlockPlaceListener;
import me.evrino.ultimatespleef.listeners.ChatListener;
import me.evrino.ultimatespleef.listeners.DamageListener;
import me.evrino.ultimatespleef.listeners.DropItemListener;
import me.evrino.ultimatespleef.listeners.HungerListener;
import me.evrino.ultimatespleef.listeners.InteractListener;
import me.evrino.ultimatespleef.listeners.PickupItemListener;
import me.evrino.ultimatespleef.listeners.PlayerJoinListener;
import me.evrino.ultimatespleef.listeners.PlayerQuitListener;
import me.evrino.ultimatespleef.utils.GameStage;
import me.evrino.ultimatespleef.utils.GameTask;
import me.evrino.ultimatespleef.utils.ManaUtils;
import me.evrino.ultimatespleef.utils.SpleefPlayer;
import me.mgone.bossbarapi.BossbarAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class UltimateSpleef extends JavaPlugin {
  /**
   * Static handle set in onEnable for getInstance and the fireworks task; it is null before then.
   */
  private static UltimateSpleef plugin;
  //Prefix String
  private String prefix = ChatColor.GRAY + "[" + ChatColor.RED + "UltimateSpleef" + ChatColor.GRAY + "] ";
  /**
   * Starts as LOBBY; startGame sets INGAME, endGame sets ENDING, and setGameStage can change it
   * from outside.
   */
  private GameStage gameStage = GameStage.LOBBY;
  /**
   * Countdown in seconds, exposed through getCountdown and setCountdown; startGame resets it to 10
   * and its own task lowers it once per second.
   */
  private int countdown = 120;
  //Minimum and Maximum Players
  public int MIN_PLAYERS = getConfig().getInt("Minimum_Players");
  public int MAX_PLAYERS = getConfig().getInt("Maximum_Players");
  //Locations
  public Location SPAWN;
  public Location LOBBY;
  //Managers
  private PlayerManager playerManager;
  private WandManager wandManager;
  private CommandManager commandManager;
  /**
   * Id of the pre-fight countdown task, kept so the task can cancel itself when the countdown
   * reaches zero.
   */
  private int task;
  
  @Override
  public void onEnable() {
    // Set first so anything built below can already use getInstance.
    plugin = this;
    this.playerManager = new PlayerManager();
    this.wandManager = new WandManager();
    //Save the config
    saveDefaultConfig();
    //Load locations from the config
    loadLocations();
    //Print to console
    getLogger().info("===================================================");
    getLogger().info("                 - UltimateSpleef -                ");
    getLogger().info("              Developed by BlockSmith              ");
    getLogger().info("                    Version 1.0                    ");
    getLogger().info("           Has been successfully loaded...         ");
    getLogger().info("===================================================");
    //Register listeners
    PluginManager pluginManager = Bukkit.getPluginManager();
    pluginManager.registerEvents(new PlayerJoinListener(this), this);
    pluginManager.registerEvents(new BlockBreakListener(this), this);
    pluginManager.registerEvents(new BlockPlaceListener(this), this);
    pluginManager.registerEvents(new DropItemListener(this), this);
    pluginManager.registerEvents(new PickupItemListener(this), this);
    pluginManager.registerEvents(new DamageListener(this), this);
    pluginManager.registerEvents(new PlayerQuitListener(this), this);
    pluginManager.registerEvents(new HungerListener(this), this);
    pluginManager.registerEvents(new InteractListener(this), this);
    pluginManager.registerEvents(new ChatListener(this), this);
    //Register Commands
    this.commandManager = new CommandManager(this);
    this.commandManager.registerCommand(new StartCommand());
    this.commandManager.registerCommand(new EndCommand());
    // getCommand returns null if "us" is not declared in plugin.yml, and setExecutor would then
    // throw.
    getCommand("us").setExecutor(commandManager);
    //Register tasks
    Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new GameTask(this), 20, 20);
  }
  
  /**
   * Method called when game starts
   */
  public void startGame() {
    broadcast(ChatColor.GREEN + "The game has started! You will receive your wands in 10 seconds!");
    gameStage = GameStage.INGAME;
    countdown = 10;
    // Every online player is teleported and healed, not only non-spectators.
    for(Player p : Bukkit.getOnlinePlayers()) {
      BossbarAPI.setMessage(p, ChatColor.YELLOW + "" + ChatColor.BOLD + "The game has started! You will receive your wands in 10 seconds!");
      p.teleport(SPAWN);
      p.setHealth(20.0);
      p.playSound(p.getLocation(), Sound.NOTE_PLING, 3f, 3f);
    }
    // Runs once per second: from 10 it plays a tick sound at 9 to 6, announces 5 down to 1, and at
    // 0 cancels itself, shows FIGHT and equips every non-spectator; the tick sound still plays on
    // that last run.
    task = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
      @Override
      public void run() {
        countdown--;
        if(countdown <= 0) {
          Bukkit.getScheduler().cancelTask(task);
          broadcast(ChatColor.YELLOW + "FIGHT!");
          for(Player p : Bukkit.getOnlinePlayers()) {
            BossbarAPI.setMessage(p, ChatColor.AQUA + "" + ChatColor.BOLD + "FIGHT!");
          }
          for(SpleefPlayer p : getPlayerManager().getAlivePlayers()) {
            p.equip();
            p.getBukkitPlayer().playSound(p.getBukkitPlayer().getLocation(), Sound.NOTE_PLING, 3f, 3f);
          }
        }else if(countdown <= 5) {
          broadcast(ChatColor.GREEN + "Wands in " + ChatColor.GOLD + countdown + ChatColor.GREEN + "!");
        }
        for(Player p : Bukkit.getOnlinePlayers()) {
          p.playSound(p.getLocation(), Sound.NOTE_STICKS, 3f, 3f);
        }
      }
    }, 20, 20);
    
    // Mana refresh starts after 60 ticks and repeats every 4 ticks, five times a second; its id is
    // not kept, so it runs until shutdown, including the last seconds of the countdown.
    Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
      @Override
      public void run() {
        for(SpleefPlayer p : playerManager.getAlivePlayers()) {
          ManaUtils.updateMana(p);
        }
      }
    }, 60, 4);
  }
  
  /**
   * Method called when game is over
   * @param player SpleefPlayer object
   */
  public void endGame(SpleefPlayer player) {
    // A null player means the round ended with no winner: no fireworks, no winner boss bar and a
    // no-winner line instead of a name.
    if(player != null) {
      fireworks(player.getBukkitPlayer());
    }
    broadcast(ChatColor.GREEN + "=====================================================");
    broadcast("");
    if(player == null) {
      broadcast(ChatColor.RED + "     No Winner's");
    }else {
      broadcast("    " + ChatColor.AQUA + "" + ChatColor.BOLD + player.getName() + ChatColor.GOLD + " wins!");
    }
    broadcast("");
    broadcast(ChatColor.GREEN + "=====================================================");
    broadcast(ChatColor.RED + "The server is restarting in 10 seconds!");
    broadcast(ChatColor.RED + "You will be kicked to the hub!");
    if(player != null) {
      for(Player p : Bukkit.getOnlinePlayers()) {
        BossbarAPI.setMessage(p, ChatColor.AQUA + "" + ChatColor.BOLD + player.getName() + ChatColor.GOLD + " has won the spleef game!");
      }
    }
    // ENDING covers the 200 ticks (20*10) before the delayed task below kicks every player and
    // stops the server.
    gameStage = GameStage.ENDING;
    Bukkit.getScheduler().runTaskLater(this, new Runnable() {
      @Override
      public void run() {
        for(Player p : Bukkit.getOnlinePlayers()){
          p.kickPlayer(ChatColor.RED + "This Ultimate Spleef server is restarting!");
        }
        Bukkit.getServer().shutdown();
      }
    }, 20*10);
  }
  
  public void fireworks(final Player player) {
    new BukkitRunnable() {
      // Counts bursts: 15 bursts 15 ticks apart span about 10.5 seconds, each spawning 5
      // fireworks, 75 in all; the 16th run cancels.
      int number = 0;
      @Override
      public void run() {
        // Checked on every run so the display stops as soon as the winner is offline.
        if(!player.isOnline()) {
          cancel();
          return;
        }
        if(number < 15) {
          Random rand = new Random();
          for(int x = 0; x < 5; x++) {
            Firework firework = player.getWorld().spawn(player.getLocation(), Firework.class);
            FireworkMeta fireworkMeta = firework.getFireworkMeta();
            boolean trail = rand.nextBoolean();
            boolean flicker = rand.nextBoolean();
            // Each colour channel gets a random value from 0 to 254.
            Color color = Color.fromRGB(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255));
            FireworkEffect.Type type = FireworkEffect.Type.BALL;
            // Five equally likely shapes; case 0 keeps the BALL default.
            switch(rand.nextInt(5)) {
            case 0:
              break;
            case 1:
              type = FireworkEffect.Type.BALL_LARGE;
              break;
            case 2:
              type = FireworkEffect.Type.CREEPER;
              break;
            case 3:
              type = FireworkEffect.Type.BURST;
              break;
            case 4:
              type = FireworkEffect.Type.STAR;
              break;
            }
            fireworkMeta.addEffect(FireworkEffect.builder().trail(trail).flicker(flicker).with(type).withColor(color).build());
            // Power 1 gives a short flight before the burst.
            fireworkMeta.setPower(1); 
            firework.setFireworkMeta(fireworkMeta);
          }
          number++;
        }else {
          cancel();
        }
      }
    }.runTaskTimer(plugin, 0, 15);
  }
  
  /**
   * Load locations of the game from config
   */
  public void loadLocations() {
    // Bukkit.getWorld returns null unless the world named by the "world" key is loaded.
    Configuration config = getConfig();
    World world = Bukkit.getWorld(config.getString("world"));
    // Coordinates come from spawn.X/Y/Z and lobby.X/Y/Z; a missing number reads as 0.0.
    SPAWN = new Location(world, config.getDouble("spawn.X"), config.getDouble("spawn.Y"), config.getDouble("spawn.Z"));
    LOBBY = new Location(world, config.getDouble("lobby.X"), config.getDouble("lobby.Y"), config.getDouble("lobby.Z"));
    if(SPAWN != null && LOBBY != null) {
      // With autosave off, broken blocks are not saved automatically; time fixed at 6000 (noon)
      // with the daylight cycle stopped keeps the arena lit.
      world.setAutoSave(false);
      world.setTime(6000);
      world.setGameRuleValue("doDaylightCycle", "false");
    }else {
      plugin.getLogger().info("Error loading locations!");
    }
  }
  
  /*
   * Getters/Setters
   */
  public static UltimateSpleef getInstance() {
    return plugin;
  }
  
  public PlayerManager getPlayerManager() {
    return playerManager;
  }
  
  public WandManager getWandManager() {
    return wandManager;
  }
  
  public GameStage getGameStage() {
    return gameStage;
  }
  
  public void setGameStage(GameStage gameStage) {
    this.gameStage = gameStage;
  }
  
  public int getCountdown() {
    return this.countdown;
  }
  
  public void setCountdown(int countdown) {
    this.countdown = countdown;
  }
  
  /**
   * Gets the prefix String used for messages
   * @return String
   */
  public String getPrefix() {
    return prefix;
  }
  
  /**
   * Sets the prefix used for messages
   * @param prefix Desired prefix
   */
  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }
  
  /**
   * Send a message to a specific CommandSender
   * @param sender Command Sender
   * @param msg Message String
   */
  public void sendMessage(CommandSender sender, String msg) {
    // The prefix goes before every message, so setPrefix affects all later messages and
    // broadcasts.
    sender.sendMessage(prefix + "" + msg);
  }
  
  /**
   * Broadcast a message to the entire server
   * @param msg Message String
   */
  public void broadcast(String msg) {
    // Reaches online players only, so the console does not get broadcasts.
    for(Player p : Bukkit.getOnlinePlayers()) {
      sendMessage(p, msg);
    }
  }
}
