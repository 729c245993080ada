// Stand-in for Bukkit's Player (stubs/, see README.md): a plain holder of what the plugin sets, printing what the
// player receives; chatting, commands and kicks go through the server's events as on a real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {

    private final String name;
    private final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<Player> hiddenPlayers = new HashSet<>();
    private final List<PotionEffect> potionEffects = new ArrayList<>();
    private boolean op;
    private boolean allowFlight;
    private double health = 20;
    private int foodLevel = 20;
    private int level;
    private float exp;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Scoreboard scoreboard;
    private Inventory openInventory;

    public Player(String name, Location location) {
        this.name = name;
        teleport(location);
    }

    public String getName() { return name; }

    public boolean isOnline() { return Bukkit.getPlayerExact(name) == this; }

    public boolean isOp() { return op; }

    public void setOp(boolean op) { this.op = op; }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public List<String> getMessages() { return messages; }

    /** Says the message, or runs it as a command when it starts with "/". */
    public void chat(String message) {
        if (message.startsWith("/")) {
            Bukkit.getServer().dispatchCommand(this, message.substring(1));
            return;
        }
        AsyncPlayerChatEvent event = Bukkit.getPluginManager().callEvent(
                new AsyncPlayerChatEvent(this, message, new LinkedHashSet<Player>(Bukkit.getOnlinePlayers())));
        for (Player recipient : event.getRecipients()) {
            recipient.sendMessage(String.format(event.getFormat(), name, event.getMessage()));
        }
    }

    public void kickPlayer(String reason) {
        Bukkit.getPluginManager().callEvent(new PlayerKickEvent(this));
        System.out.println(name + " was kicked: " + ChatColor.stripColor(reason));
        Bukkit.getServer().quit(this);
    }

    public double getHealth() { return health; }

    /**
     * Takes any value here, unlike Bukkit, which throws when health is below 0 or above the
     * maximum.
     */
    public void setHealth(double health) { this.health = health; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public void setLevel(int level) { this.level = level; }

    public void setExp(float exp) { this.exp = exp; }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }

    public PlayerInventory getInventory() { return inventory; }

    public ItemStack getItemInHand() { return inventory.getItem(inventory.getHeldItemSlot()); }

    public Inventory getOpenInventory() { return openInventory; }

    public void openInventory(Inventory inventory) { openInventory = inventory; }

    /**
     * Only records the player so that canSee reports false; Bukkit also removes them from view.
     */
    public void hidePlayer(Player player) { hiddenPlayers.add(player); }

    public boolean canSee(Player player) { return !hiddenPlayers.contains(player); }

    public Scoreboard getScoreboard() { return scoreboard; }

    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

    public List<PotionEffect> getActivePotionEffects() { return potionEffects; }

    public void addPotionEffect(PotionEffect effect) {
        potionEffects.add(effect);
        System.out.println(name + " gets " + effect);
    }

    /**
     * Does nothing here, where Bukkit plays the sound to this player.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    /** Spawns the projectile where the player stands. */
    public <T extends Entity> T launchProjectile(Class<T> type) { return getWorld().spawn(getLocation(), type); }

    @Override
    public String toString() { return name; }
}
