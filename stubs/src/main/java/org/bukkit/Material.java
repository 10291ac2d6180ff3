// Stand-in for the Bukkit API (no registry serves it): the materials that the config and tests use.
package org.bukkit;

public enum Material {
    AIR, LEATHER_HELMET, IRON_HELMET, CARVED_PUMPKIN;

    /**
     * The material with exactly this name, else null.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
