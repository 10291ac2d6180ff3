// Bukkit API stand-in: the materials that the config and tests use.
package org.bukkit;

import java.util.Arrays;

public enum Material {
    AIR, LEATHER_HELMET, IRON_HELMET, CARVED_PUMPKIN;

    public static Material getMaterial(String name) {
        return Arrays.stream(values()).filter(m -> m.name().equals(name)).findFirst().orElse(null);
    }
}
