// Stand-in for Bukkit's Inventory (stubs/, see README.md): a titled row of slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

    private final ItemStack[] contents;
    private final String title;

    public Inventory(int size, String title) {
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() { return title; }

    public ItemStack[] getContents() { return contents; }

    public ItemStack getItem(int slot) { return contents[slot]; }

    public void setItem(int slot, ItemStack item) { contents[slot] = item; }

    /** Puts each item in the first empty slot. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            setItem(Arrays.asList(contents).indexOf(null), item);
        }
    }

    public void clear() { Arrays.fill(contents, null); }
}
