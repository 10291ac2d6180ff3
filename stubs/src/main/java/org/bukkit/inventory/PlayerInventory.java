// Bukkit API stand-in: storage 0-35 (0 held), helmet 39; an added stack takes the first empty slot.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory implements Inventory {

    private final ItemStack[] slots = new ItemStack[41];

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    public ItemStack getHelmet() {
        return slots[39];
    }

    public void setHelmet(ItemStack helmet) {
        slots[39] = helmet;
    }

    /**
     * The held slot is fixed at 0; Bukkit follows the selected hotbar slot.
     */
    public ItemStack getItemInMainHand() {
        return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
    }

    public int firstEmpty() {
        for (int i = 0; i < 36; i++) {
            if (slots[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Never merges into like stacks or reports leftovers as Bukkit does; with storage full the
     * item is lost.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int slot = firstEmpty();
            if (slot >= 0) {
                slots[slot] = item;
            }
        }
    }

    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.getAmount();
            for (int i = 0; i < 36 && left > 0; i++) {
                if (item.isSimilar(slots[i])) {
                    int taken = Math.min(left, slots[i].getAmount());
                    left -= taken;
                    slots[i].setAmount(slots[i].getAmount() - taken);
                    if (slots[i].getAmount() == 0) {
                        slots[i] = null;
                    }
                }
            }
        }
    }
}
