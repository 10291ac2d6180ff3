// Bukkit API stand-in: an item's display name, lore and NBT tags.
package org.bukkit.inventory.meta;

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
        // A null lore throws here, while Bukkit clears the lore.
        this.lore = List.copyOf(lore);
    }

    /** The item's NBT tags, which NBTItem writes. */
    public Map<String, String> getTags() {
        return tags;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "name=" + displayName + " lore=" + lore + " tags=" + tags;
    }
}
