// Stand-in for the Bukkit API (no registry serves it): an item's display name, lore and NBT tags.
package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ItemMeta {

    private String displayName;
    private List<String> lore;
    private final Map<String, String> tags = new TreeMap<>();

    public ItemMeta() {
    }

    public ItemMeta(ItemMeta meta) {
        displayName = meta.displayName;
        lore = meta.lore;
        tags.putAll(meta.tags);
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : List.copyOf(lore);
    }

    /**
     * The item's NBT tags, which NBTItem writes.
     */
    public Map<String, String> getTags() {
        return tags;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta meta && Arrays.asList(displayName, lore, tags).equals(Arrays.asList(meta.displayName, meta.lore, meta.tags));
    }

    @Override
    public int hashCode() {
        return Arrays.asList(displayName, lore, tags).hashCode();
    }

    @Override
    public String toString() {
        return "name=" + displayName + " lore=" + lore + " tags=" + tags;
    }
}
