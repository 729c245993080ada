/*
 * Base for spell items. Each subclass passes its name, colour, material, mana cost and lore lines,
 * and implements onUse for its effect. getGameItem turns these fields into an ItemStack with a
 * coloured name and a grey "(Right Click)" hint.
 */
package me.evrino.ultimatespleef.wands;

import java.util.Arrays;

import me.evrino.ultimatespleef.utils.SpleefPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class Wand {

    private String name;
    private ChatColor color;
    private String[] description;
    private Material material;
    private int manaCost;

    public Wand(String name, ChatColor color, Material material, int manaCost, String... description) {
        this.name = name;
        this.color = color;
        this.material = material;
        this.manaCost = manaCost;
        this.description = description;
    }

    public String getName() {
        return this.name;
    }

    public String[] getDescription() {
        return this.description;
    }

    public Material getMaterial() {
        return this.material;
    }

    public int getManaCost() {
        return this.manaCost;
    }

    /**
     * Receives the casting player. This class does not take manaCost from the player itself.
     */
    public abstract void onUse(SpleefPlayer player);

    public ItemStack getGameItem() {
        ItemStack item = new ItemStack(this.getMaterial());
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(color + this.name + ChatColor.GRAY + " (Right Click)");
        // Lore lines keep the order they were given to the constructor.
        meta.setLore(Arrays.asList(this.description));
        item.setItemMeta(meta);
        return item;
    }
}
