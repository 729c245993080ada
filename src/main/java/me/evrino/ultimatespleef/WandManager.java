/*
 * Holds a fixed catalogue of wands, split into offensive and support lists filled in the
 * constructor, and finds a wand by name across both. It also builds a 9-slot menu of the offensive
 * wands, each showing its description and whether the given player has it selected, and opens it
 * for that player.
 */
package me.evrino.ultimatespleef;

import java.util.ArrayList;

import me.evrino.ultimatespleef.utils.SpleefPlayer;
import me.evrino.ultimatespleef.wands.Wand;
import me.evrino.ultimatespleef.wands.offensive.FireWand;
import me.evrino.ultimatespleef.wands.offensive.WitherWand;
import me.evrino.ultimatespleef.wands.support.DrainWand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WandManager {
  /**
   * The getters return these live lists, so a caller's changes alter the catalogue itself.
   */
  private ArrayList<Wand> offensiveWands = new ArrayList<>();
  private ArrayList<Wand> supportWands = new ArrayList<>();
  
  public WandManager() {
    offensiveWands.add(new FireWand());
    offensiveWands.add(new WitherWand());
    supportWands.add(new DrainWand());
  }
  
  public ArrayList<Wand> getOffensiveWands() {
    return offensiveWands;
  }
  
  public ArrayList<Wand> getSupportWands() {
    return supportWands;
  }
  
  /**
   * Case-insensitive; offensive wands are checked first, so on a shared name the offensive one
   * wins, and null comes back when none match.
   */
  public Wand getWand (String name) {
    for(Wand wand : offensiveWands) {
      if(wand.getName().equalsIgnoreCase(name)) {
        return wand;
      }
    }
    for(Wand wand : supportWands) {
      if(wand.getName().equalsIgnoreCase(name)) {
        return wand;
      }
    }
    return null;
  }
  
  public void openOffenseSelector(SpleefPlayer player) {
    // Nine slots hold at most nine wands; addItem leaves any beyond that out of the menu.
    Inventory inv = Bukkit.createInventory(null, 9, "Offensive Wand");
    for(Wand wand : this.offensiveWands) {
      ItemStack i = new ItemStack(wand.getMaterial());
      ItemMeta meta = i.getItemMeta();
      meta.setDisplayName(ChatColor.GREEN + wand.getName());
      ArrayList<String> lore = new ArrayList<String>();
      for(String desc : wand.getDescription()) {
        lore.add(desc);
      }
      // A blank lore line separates the description from the status line.
      lore.add("");
      // Identity comparison: only the exact instance from this manager's list shows as Selected.
      if(player.getOffensiveWand() == wand) {
        lore.add(ChatColor.GREEN + "Selected!");
      }else {
        lore.add(ChatColor.GREEN + "Unlocked!");
      }
      meta.setLore(lore);
      i.setItemMeta(meta);
      inv.addItem(i);
    }
    player.getBukkitPlayer().openInventory(inv);
  }
  
}
