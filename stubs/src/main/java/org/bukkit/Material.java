// Bukkit API stand-in.
package org.bukkit;

import java.util.Arrays;

public enum Material {
    /**
     * Bukkit has many more.
     */
    AIR, LEATHER_HELMET;

    public static Material getMaterial(String name) {
        return Arrays.stream(values()).filter(m -> m.name().equals(name)).findFirst().orElse(null);
    }
}
