// Bukkit API stand-in: a player's inventory or a container's.
package org.bukkit.inventory;

public interface Inventory {
}
