// Bukkit API stand-in: a click on a slot of an inventory; cancelled, nothing moves.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {

    private final Inventory clicked;
    private final int slot;

    public InventoryClickEvent(Player player, Inventory clicked, int slot) {
        super(player);
        this.clicked = clicked;
        this.slot = slot;
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    public int getSlot() {
        return slot;
    }

    public Player getWhoClicked() {
        return player;
    }
}
