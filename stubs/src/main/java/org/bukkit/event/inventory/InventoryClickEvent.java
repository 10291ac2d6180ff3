// Bukkit API stand-in: a click on a slot of a player's inventory; cancelled, nothing moves.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {

    private final int slot;

    public InventoryClickEvent(Player player, int slot) {
        super(player);
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }

    public Player getWhoClicked() {
        return player;
    }
}
