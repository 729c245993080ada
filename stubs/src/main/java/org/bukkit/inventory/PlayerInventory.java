// Stand-in for Bukkit's PlayerInventory (stubs/, see README.md): 36 slots, the held hotbar slot and the armour.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private int heldItemSlot;
    private ItemStack[] armorContents;

    public PlayerInventory() { super(36, "Inventory"); }

    public int getHeldItemSlot() { return heldItemSlot; }

    public void setHeldItemSlot(int slot) { heldItemSlot = slot; }

    public void setArmorContents(ItemStack[] items) { armorContents = items; }
}
