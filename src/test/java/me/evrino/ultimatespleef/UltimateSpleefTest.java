/*
 * Plays the plugin end to end on the test Server: each test gets a fresh server over a new
 * temporary folder, joins named players, fires Bukkit events through the plugin manager and moves
 * time on in scheduler ticks, 20 to a second. The helpers build on each other: join and then fight
 * shorten the lobby countdown and play on until wands are handed out, and spleef looks up the
 * plugin's SpleefPlayer for a Player. Each test then reads back what the plugin did from the
 * players' messages, inventories and scoreboards, the world's entities and the last BossbarAPI
 * message.
 */
package me.evrino.ultimatespleef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.evrino.ultimatespleef.utils.GameStage;
import me.evrino.ultimatespleef.utils.SpleefPlayer;
import me.evrino.ultimatespleef.wands.offensive.FireWand;
import me.mgone.bossbarapi.BossbarAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.entity.WitherSkull;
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Loads the plugin from plugin.yml into the stand-in server, as the console does, and plays it by ticks.
 */
public class UltimateSpleefTest {
  /**
   * A new empty folder for each test, so the config the plugin saves never carries over from one
   * test to the next.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private Server server;
  private UltimateSpleef plugin;
  private World world;
  
  @Before
  public void load() throws Exception {
    // The constructor points Bukkit's static calls at this server, so it must run before load and
    // getWorld.
    server = new Server(folder.getRoot());
    // Reads plugin.yml, registers its commands, builds the main class and calls onEnable; the cast
    // holds only while plugin.yml names UltimateSpleef.
    plugin = (UltimateSpleef) server.load();
    // The server has one world, and getWorld gives it only for the name "world", else null.
    world = Bukkit.getWorld("world");
  }
  
  private void ticks(int ticks) {
    for(int i = 0; i < ticks; i++) {
      server.tick();
    }
  }
  
  /**
   * 20 ticks to a second, so seconds(11) runs 220 ticks.
   */
  private void seconds(int seconds) {
    ticks(seconds * 20);
  }
  
  private Player[] join(String... names) {
    Player[] players = new Player[names.length];
    for(int i = 0; i < names.length; i++) {
      players[i] = server.join(names[i]);
    }
    return players;
  }
  
  /** Ends the lobby countdown and plays on to FIGHT. */
  private void fight() {
    plugin.setCountdown(1);
    // One second takes the countdown from 1 to the game start, and ten more reach the FIGHT
    // message and the wands, as gameStartSendsPlayersToTheSpawnAndGivesWandsAtFight checks.
    seconds(11);
  }
  
  private Player[] fight(String... names) {
    Player[] players = join(names);
    fight();
    return players;
  }
  
  private SpleefPlayer spleef(Player player) {
    return plugin.getPlayerManager().getSpleefPlayer(player);
  }
  
  /**
   * Gives back what callEvent returns, so a test can read the cancel flag once the handlers have
   * run.
   */
  private <T extends Event> T call(T event) {
    return Bukkit.getPluginManager().callEvent(event);
  }
  
  /**
   * The held slot is set first so the click uses the item in it: slot 0 holds the offensive wand
   * and slot 1 the Drain Wand.
   */
  private void click(Player player, int slot) {
    player.getInventory().setHeldItemSlot(slot);
    call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
  }
  
  /**
   * Void damage is how these tests knock a player out of the game.
   */
  private void fall(Player player) {
    call(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.VOID));
  }
  
  private static String strip(String text) {
    return ChatColor.stripColor(text);
  }
  
  private static String last(Player player) {
    return strip(player.getMessages().get(player.getMessages().size() - 1));
  }
  
  /**
   * Looks through the text of the whole message list at once, so neither the order nor the number
   * of messages is checked.
   */
  private static boolean said(Player player, String text) {
    return strip(player.getMessages().toString()).contains(text);
  }
  
  @Test
  public void loadSavesTheConfigAndSetsUpTheWorld() {
    assertTrue(new File(folder.getRoot(), "plugins/UltimateSpleef/config.yml").exists());
    assertEquals(6000, world.getTime());
    assertFalse(world.isAutoSave());
    assertEquals("false", world.getGameRuleValue("doDaylightCycle"));
    // Both points come from the saved config; Location.toString gives the world name and then x,
    // y, z.
    assertEquals("world (0.5, 100.0, 0.5)", plugin.SPAWN.toString());
    assertEquals("world (100.5, 70.0, 100.5)", plugin.LOBBY.toString());
    assertEquals(2, plugin.MIN_PLAYERS);
  }
  
  @Test
  public void joiningTheLobbyResetsThePlayerAndAnnouncesIt() {
    Player[] p = join("Alice", "Bob");
    // Bob's join is announced to Alice as the second of at most 16.
    assertEquals("[UltimateSpleef] Bob joined the game! (2/16)", last(p[0]));
    assertEquals(GameMode.ADVENTURE, p[1].getGameMode());
    // assertSame holds because teleport keeps the very Location object the plugin passes in.
    assertSame(plugin.LOBBY, p[1].getLocation());
    assertTrue(spleef(p[1]).getOffensiveWand() instanceof FireWand);
    assertNotNull(p[1].getScoreboard());
  }
  
  @Test
  public void joiningDuringAGameMakesASpectatorWhoDoesNotSeeSpectators() {
    Player[] p = fight("Alice", "Bob", "Carl");
    fall(p[2]);
    int messages = p[0].getMessages().size();
    Player dave = server.join("Dave");
    // Alice's message count is unchanged, so Dave's join during the game is not announced to her.
    assertEquals(messages, p[0].getMessages().size());
    assertTrue(spleef(dave).isSpectator());
    assertFalse(dave.canSee(p[2]));
    assertTrue(dave.canSee(p[0]));
  }
  
  @Test
  public void lobbyCountdownIsAnnouncedAndStartsTheGame() {
    Player[] p = join("Alice", "Bob");
    seconds(1);
    // With two players the countdown starts at 120, so one second of ticks leaves 119.
    assertEquals(119, plugin.getCountdown());
    assertEquals("The Countdown Has Begun!", strip(BossbarAPI.getMessage(p[0])));
    // 1 + 119 seconds bring the countdown to zero, which starts the game.
    seconds(119);
    assertEquals(GameStage.INGAME, plugin.getGameStage());
    // Thirteen announcements are expected: 90, 60 and 30, then 10 down to 2, then the singular "1
    // second!".
    List<String> expected = new ArrayList<String>(Arrays.asList("90 seconds!", "60 seconds!", "30 seconds!"));
    for(int s = 10; s > 1; s--) {
      expected.add(s + " seconds!");
    }
    expected.add("1 second!");
    List<String> announced = new ArrayList<String>();
    for(String message : p[0].getMessages()) {
      if(message.contains("starting in")) {
        announced.add(strip(message).replace("[UltimateSpleef] The game is starting in ", ""));
      }
    }
    assertEquals(expected, announced);
  }
  
  @Test
  public void lobbyCountdownGoesBackTo30BelowMinimumPlayers() {
    Player alice = server.join("Alice");
    seconds(1);
    // With one player, below MIN_PLAYERS of 2, a second of ticks leaves the countdown at 30 rather
    // than 119.
    assertEquals(30, plugin.getCountdown());
    assertEquals("Waiting for players!", strip(BossbarAPI.getMessage(alice)));
  }
  
  @Test
  public void gameStartSendsPlayersToTheSpawnAndGivesWandsAtFight() {
    Player alice = join("Alice", "Bob")[0];
    plugin.setCountdown(1);
    seconds(1);
    assertSame(plugin.SPAWN, alice.getLocation());
    // At the start players stand at SPAWN with slot 0 still empty, because the wands come ten
    // seconds later.
    assertEquals(null, alice.getInventory().getItem(0));
    seconds(10);
    assertTrue(said(alice, "Wands in 5!") && said(alice, "Wands in 1!"));
    assertEquals("[UltimateSpleef] FIGHT!", last(alice));
    assertEquals("Fire Wand (Right Click)", strip(alice.getInventory().getItem(0).getItemMeta().getDisplayName()));
    assertEquals("Drain Wand (Right Click)", strip(alice.getInventory().getItem(1).getItemMeta().getDisplayName()));
  }
  
  @Test
  public void usStartSetsTheCountdownAndUsEndEndsWithNoWinner() {
    Player alice = join("Alice", "Bob")[0];
    alice.setOp(true);
    alice.chat("/us start");
    // From a countdown of 3, three seconds of ticks start the game, so /us end then finds it
    // running.
    assertEquals(3, plugin.getCountdown());
    seconds(3);
    alice.chat("/us end");
    assertEquals(GameStage.ENDING, plugin.getGameStage());
    assertTrue(said(alice, "No Winner's"));
  }
  
  @Test
  public void usAnswersHelpAndUnknownToOperatorsOnly() {
    Player[] p = join("Alice", "Bob");
    p[0].setOp(true);
    for(String help : new String[] {"/us", "/us help", "/us ?"}) {
      p[0].chat(help);
      // All three forms answer with the help list, whose last line is the /end entry.
      assertEquals("[UltimateSpleef] /end - Force end the game!", last(p[0]));
    }
    p[0].chat("/us foo");
    assertEquals("[UltimateSpleef] Unknown Command. Type \"/help\" for help.", last(p[0]));
    int messages = p[1].getMessages().size();
    p[1].chat("/us start");
    server.dispatchCommand(server.getConsoleSender(), "us start");
    // Neither Bob, who is no operator, nor the console, whose isOp is true, moves the countdown
    // from its starting 120, and Bob is sent nothing.
    assertEquals(messages, p[1].getMessages().size());
    assertEquals(120, plugin.getCountdown());
  }
  
  @Test
  public void usStartAndEndAreRefusedOutOfTurn() {
    Player alice = server.join("Alice");
    alice.setOp(true);
    alice.chat("/us start");
    // Start is refused below two players and end is refused before a game; after Bob joins and the
    // game starts, start is refused again.
    assertEquals("[UltimateSpleef] Not enough players to start the game!", last(alice));
    alice.chat("/us end");
    assertEquals("[UltimateSpleef] The game is not in progress!", last(alice));
    server.join("Bob");
    plugin.setCountdown(1);
    seconds(1);
    alice.chat("/us start");
    assertEquals("[UltimateSpleef] The game has already started!", last(alice));
  }
  
  @Test
  public void wandsSpendManaAndCastTheirSpells() {
    Player[] p = fight("Alice", "Bob", "Carl");
    click(p[0], 0);
    assertTrue(world.getEntities().get(0) instanceof Fireball);
    // The velocity is the facing (0, 0, 1), which Location.getDirection always gives, times 1.5.
    assertEquals("(0.0, 0.0, 1.5)", world.getEntities().get(0).getVelocity().toString());
    spleef(p[0]).setOffensiveWand(plugin.getWandManager().getWand("Wither Wand"));
    // equip puts the newly chosen wand into slot 0; without it the click would still cast the Fire
    // Wand.
    spleef(p[0]).equip();
    click(p[0], 0);
    assertTrue(world.getEntities().get(1) instanceof WitherSkull);
    // Worked from 100: the fire cast costs 30, as the 70 in the mana test shows, so the wither
    // cast cost 20 (100 - 30 - 20 = 50).
    assertEquals(50, spleef(p[0]).getMana());
    click(p[1], 1);
    assertEquals(20, spleef(p[1]).getMana());
    // Bob's slot-1 cast takes his own mana from 100 to 20 and Alice's from 50 to 0, and blinds
    // Carl but not Bob.
    assertEquals(0, spleef(p[0]).getMana());
    assertEquals(PotionEffectType.BLINDNESS, p[2].getActivePotionEffects().get(0).getType());
    assertTrue(p[1].getActivePotionEffects().isEmpty());
  }
  
  @Test
  public void clicksCastNothingInTheLobbyForSpectatorsWithoutAWandOrMana() {
    Player[] p = join("Alice", "Bob", "Carl");
    spleef(p[0]).equip();
    click(p[0], 0);
    fight();
    p[0].getInventory().setItem(2, new ItemStack(Material.BLAZE_ROD));
    click(p[0], 2);
    fall(p[2]);
    click(p[2], 0);
    // No entity was spawned: not in the lobby, not by a plain blaze rod in slot 2, not by the
    // spectator Carl.
    assertTrue(world.getEntities().isEmpty());
    click(p[1], 1);
    click(p[1], 1);
    // After the first cast Bob has 20 mana, too little for a second, so it stays at 20.
    assertEquals("[UltimateSpleef] Not enough mana!", last(p[1]));
    assertEquals(20, spleef(p[1]).getMana());
  }
  
  @Test
  public void manaComesBackEvery4TicksOnly4SecondsAfterItWasLowered() throws InterruptedException {
    Player[] p = fight("Alice", "Bob");
    click(p[0], 0);
    seconds(2);
    assertEquals(70, spleef(p[0]).getMana());
    // Real time, not ticks: ticks run at once, so only a sleep makes four seconds pass since the
    // mana dropped.
    Thread.sleep(4000);
    ticks(8);
    // Eight ticks are two 4-tick steps of one point each, so 70 becomes 72; Bob, who never spent
    // mana, stays at 100.
    assertEquals(72, spleef(p[0]).getMana());
    assertEquals(100, spleef(p[1]).getMana());
  }
  
  @Test
  public void theLastPlayerStandingWinsAndTheServerRestarts() {
    Player[] p = fight("Alice", "Bob", "Carl");
    // Hits between players are cancelled, so only falling knocks a player out.
    assertTrue(call(new EntityDamageByEntityEvent(p[1], p[0])).isCancelled());
    fall(p[2]);
    assertTrue(spleef(p[2]).isSpectator());
    // Three players less Carl leave 2.
    assertEquals("[UltimateSpleef] There are 2 players remaining!", last(p[0]));
    fall(p[1]);
    assertTrue(said(p[2], "Alice wins!"));
    assertEquals("Alice has won the spleef game!", strip(BossbarAPI.getMessage(p[1])));
    // Ten seconds after the win the plugin has set off a firework, removed every player and shut
    // the server down.
    seconds(10);
    assertTrue(world.getEntities().get(0) instanceof Firework);
    assertFalse(p[0].isOnline() || p[1].isOnline() || p[2].isOnline());
    assertFalse(server.isRunning());
  }
  
  @Test
  public void noOneLeftEndsWithNoWinner() {
    Player alice = server.join("Alice");
    // startGame goes straight into a game with a single player, so her fall leaves nobody alive.
    plugin.startGame();
    fall(alice);
    assertTrue(said(alice, "No Winner's"));
    assertEquals(GameStage.ENDING, plugin.getGameStage());
  }
  
  @Test
  public void leavingRemovesThePlayerAndChecksForAWinner() {
    Player[] p = join("Alice", "Bob", "Carl", "Dave");
    // Dave leaves in the lobby, so only three players get wands at FIGHT.
    server.quit(p[3]);
    fight();
    assertEquals(3, plugin.getPlayerManager().getAlivePlayers().size());
    for(int i = 0; i < 3; i++) {
      assertNotNull(p[i].getInventory().getItem(0));
    }
    server.quit(p[2]);
    assertTrue(said(p[0], "Carl got scared and left"));
    assertEquals("[UltimateSpleef] There are 2 players remaining!", last(p[0]));
    // Eve joins mid-game as a spectator, and once she quits the spectator list is empty again.
    server.quit(server.join("Eve"));
    assertTrue(plugin.getPlayerManager().getSpectators().isEmpty());
    p[1].kickPlayer("Kicked");
    // A kick counts as an elimination, and it leaves Alice as the winner.
    assertTrue(said(p[0], "Bob has been ELIMINATED!"));
    assertTrue(said(p[0], "Alice wins!"));
    server.quit(p[0]);
    assertTrue(plugin.getPlayerManager().getPlayers().isEmpty());
  }
  
  @Test
  public void spectatorChatReachesOnlySpectators() {
    Player[] p = fight("Alice", "Bob", "Carl");
    fall(p[2]);
    Player dave = server.join("Dave");
    dave.chat("hi");
    // A spectator's chat gets the [SPECTATOR] format and reaches only spectators, Dave himself
    // included.
    assertEquals("[SPECTATOR] <Dave> hi", last(p[2]));
    assertEquals("[SPECTATOR] <Dave> hi", last(dave));
    assertFalse(said(p[0], "<Dave> hi"));
  }
  
  @Test
  public void theArenaIsProtected() {
    Player alice = server.join("Alice");
    for(Event event : new Event[] {new BlockBreakEvent(alice), new BlockPlaceEvent(alice), new PlayerDropItemEvent(alice),
        new PlayerPickupItemEvent(alice), new FoodLevelChangeEvent(alice)}) {
      // All five are cancelled even for a lone player in the lobby.
      assertTrue(call(event).isCancelled());
    }
  }
  
  @Test
  public void sidebarShowsTheCountdownThenTheAliveAndTheSpectators() {
    Player[] p = join("Alice", "Bob", "Carl");
    seconds(1);
    Objective lobby = p[0].getScoreboard().getObjective(DisplaySlot.SIDEBAR);
    // The countdown of 119 seconds shows as 1:59, and the Players score counts the three in the
    // lobby.
    assertEquals("Ultimate Spleef : 1:59", strip(lobby.getDisplayName()));
    assertEquals(3, lobby.getScore(ChatColor.GOLD + "Players").getScore());
    fight();
    fall(p[2]);
    // The sidebar is redrawn on a tick, so a second passes before it shows 2 alive and 1
    // spectator.
    seconds(1);
    Objective game = p[0].getScoreboard().getObjective(DisplaySlot.SIDEBAR);
    assertEquals(2, game.getScore(ChatColor.GREEN + "Players").getScore());
    assertEquals(1, game.getScore(ChatColor.YELLOW + "Spectators").getScore());
  }
  
  @Test
  public void offensiveSelectorListsTheWandsAndMarksTheChosenOne() {
    Player alice = server.join("Alice");
    plugin.getWandManager().openOffenseSelector(spleef(alice));
    Inventory selector = alice.getOpenInventory();
    assertEquals("Offensive Wand", selector.getTitle());
    assertEquals(9, selector.getContents().length);
    List<String> fire = selector.getItem(0).getItemMeta().getLore();
    List<String> wither = selector.getItem(1).getItemMeta().getLore();
    assertEquals("Wither Wand", strip(selector.getItem(1).getItemMeta().getDisplayName()));
    // The last lore line marks the Fire Wand, which each player gets on joining, as selected and
    // the Wither Wand as unlocked.
    assertEquals("Selected!", strip(fire.get(fire.size() - 1)));
    assertEquals("Unlocked!", strip(wither.get(wither.size() - 1)));
  }
}
