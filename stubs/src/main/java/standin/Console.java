// Console for the stand-in server (stubs/, see README.md): does a server's part by typing. It loads the plugin from
// plugin.yml as the tests do, runs one action a line from standard input (README.md lists them) and prints what
// players would see. Not a Minecraft server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.DisplaySlot;

public class Console {

    private static int shownEntities;

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (server.isRunning() && (line = in.readLine()) != null) {
            int colon = line.indexOf(": ");
            if (colon > 0) {
                Bukkit.getPlayerExact(line.substring(0, colon)).chat(line.substring(colon + 2));
            } else if (!line.trim().isEmpty()) {
                run(server, line.trim());
            }
            showSpawned();
        }
        if (server.isRunning()) {
            server.shutdown();
        }
    }

    private static void run(Server server, String line) throws InterruptedException {
        String[] words = line.split(" +");
        Player player = words.length > 1 ? Bukkit.getPlayerExact(words[1]) : null;
        switch (words[0]) {
            case "join": server.join(words[1]); break;
            case "quit": server.quit(player); break;
            case "click":
                player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
                fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
                break;
            case "void": fire(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.VOID)); break;
            case "hit": fire(new EntityDamageByEntityEvent(player, Bukkit.getPlayerExact(words[2]))); break;
            case "break": fire(new BlockBreakEvent(player)); break;
            case "place": fire(new BlockPlaceEvent(player)); break;
            case "drop": fire(new PlayerDropItemEvent(player)); break;
            case "pickup": fire(new PlayerPickupItemEvent(player)); break;
            case "hunger": fire(new FoodLevelChangeEvent(player)); break;
            case "wait":
                for (int tick = 0; tick < Integer.parseInt(words[1]) * 20 && server.isRunning(); tick++) {
                    server.tick();
                    showSpawned();
                    Thread.sleep(50);
                }
                break;
            case "look": look(player); break;
            case "op": player.setOp(true); break;
            case "kick": player.kickPlayer("Kicked by an operator."); break;
            case "stop": server.shutdown(); break;
            default: server.dispatchCommand(server.getConsoleSender(), line);
        }
    }

    private static void fire(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        print(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
    }

    private static void showSpawned() {
        List<Entity> entities = Bukkit.getWorld("world").getEntities();
        for (; shownEntities < entities.size(); shownEntities++) {
            print("spawned " + entities.get(shownEntities));
        }
    }

    private static void look(Player player) {
        print(player.getName() + " at " + player.getLocation() + ", " + player.getGameMode() + ", health " + player.getHealth()
                + (player.isOnline() ? ", online" : ", offline"));
        printItems("  slot ", player.getInventory());
        Inventory open = player.getOpenInventory();
        if (open != null) {
            print("  open inventory: " + open.getTitle());
            printItems("    slot ", open);
        }
        if (player.getScoreboard() != null) {
            print("  sidebar: " + player.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
        }
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (!player.canSee(other)) {
                print("  hides " + other.getName());
            }
        }
        print("  potion effects: " + player.getActivePotionEffects());
    }

    private static void printItems(String label, Inventory inventory) {
        for (int slot = 0; slot < inventory.getContents().length; slot++) {
            if (inventory.getItem(slot) != null) {
                print(label + slot + ": " + inventory.getItem(slot));
            }
        }
    }

    private static void print(String text) { System.out.println(ChatColor.stripColor(text)); }
}
