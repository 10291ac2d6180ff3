// NBT-API stand-in, relocated as the plug-in imports it: the tags go into the item's meta,
// so they count in equals and isSimilar.
package it.cysatec.nbtapi;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NBTItem {

    private final Map<String, String> tags;

    public NBTItem(ItemStack item) {
        tags = new TreeMap<>(item.getItemMeta().getTags());
    }

    public void setString(String key, String value) {
        tags.put(key, value);
    }

    public void applyNBT(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        meta.getTags().putAll(tags);
        item.setItemMeta(meta);
    }
}
