// Stand-in for the Bukkit API (no registry serves it): a world, known by its name.
package org.bukkit;

public record World(String name) {
}
