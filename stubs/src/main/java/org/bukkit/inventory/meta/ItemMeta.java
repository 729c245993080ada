// Stand-in for Bukkit's ItemMeta (stubs/, see README.md): an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {

    private String displayName;
    private List<String> lore;

    public boolean hasDisplayName() { return displayName != null; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    /**
     * Gives the list itself; Bukkit's getLore returns a copy.
     */
    public List<String> getLore() { return lore; }

    public void setLore(List<String> lore) { this.lore = lore; }

    @Override
    public String toString() { return displayName + " " + lore; }
}
