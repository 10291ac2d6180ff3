// Bukkit API stand-in.
package org.bukkit;

public record Location(World world, double x, double y, double z) {

    public World getWorld() {
        return world;
    }

    public double distance(Location o) {
        // A null world throws NullPointerException here, while Bukkit throws
        // IllegalArgumentException.
        if (!world.equals(o.world)) {
            throw new IllegalArgumentException("Different worlds");
        }
        return Math.hypot(x - o.x, Math.hypot(y - o.y, z - o.z));
    }
}
