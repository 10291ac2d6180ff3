// Bukkit API stand-in: a player, with the permissions given at join.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

    public final Set<String> permissions = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;

    public Player(String name) {
        super(name);
    }

    /**
     * Derived from the name, so a rejoin keeps it; Bukkit uses the account's id.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName().getBytes());
    }

    public String getDisplayName() {
        return getName();
    }

    public Player getPlayer() {
        return this;
    }

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[" + getName() + "] sound " + sound);
    }
}
