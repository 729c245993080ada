/*
 * Keeps one SpleefPlayer per player name in a map and derives lists of all, non-spectating and
 * spectating players from it. Lookup by name or by Bukkit player creates the entry on first
 * access, so getSpleefPlayer does not return null.
 */
package me.evrino.ultimatespleef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.evrino.ultimatespleef.utils.SpleefPlayer;

import org.bukkit.entity.Player;

public class PlayerManager {
  /**
   * Keyed by the exact name string, so lookups are case-sensitive.
   */
  private HashMap<String, SpleefPlayer> spleefPlayers = new HashMap<String, SpleefPlayer>();
  
  public SpleefPlayer getSpleefPlayer(String name) {
    if(!spleefPlayers.containsKey(name)) {
      addPlayer(name, new SpleefPlayer(name));
    }
    return spleefPlayers.get(name);
  }
  
  public SpleefPlayer getSpleefPlayer(Player p) {
    return getSpleefPlayer(p.getName());
  }
  
  /**
   * Replaces any existing entry with the same name.
   */
  public void addPlayer(String name, SpleefPlayer p) {
    spleefPlayers.put(name, p);
  }
  
  public void removePlayer(String name) {
    spleefPlayers.remove(name);
  }
  
  /**
   * Each list is a fresh copy in HashMap iteration order, which is not fixed; changing the list
   * leaves the map untouched.
   */
  public ArrayList<SpleefPlayer> getPlayers() {
    ArrayList<SpleefPlayer> players = new ArrayList<SpleefPlayer>();
    for(Map.Entry<String, SpleefPlayer> p : spleefPlayers.entrySet()) {
      players.add(p.getValue());
    }
    return players;
  }
  
  /**
   * Alive means not a spectator, so each stored player appears in exactly one of this list and
   * getSpectators.
   */
  public ArrayList<SpleefPlayer> getAlivePlayers() {
    ArrayList<SpleefPlayer> players = new ArrayList<SpleefPlayer>();
    for(Map.Entry<String, SpleefPlayer> p : spleefPlayers.entrySet()) {
      if(!p.getValue().isSpectator()) {
        players.add(p.getValue());
      }
    }
    return players;
  }
  
  public ArrayList<SpleefPlayer> getSpectators() {
    ArrayList<SpleefPlayer> players = new ArrayList<SpleefPlayer>();
    for(Map.Entry<String, SpleefPlayer> p : spleefPlayers.entrySet()) {
      if(p.getValue().isSpectator()) {
        players.add(p.getValue());
      }
    }
    return players;
  }
}
