/*
 * Builds the mask item from config: material, then colored name and lore, then a "mask" NBT string
 * tag.
 */
package it.cysatec.utils;

import it.cysatec.colorapi.ColorAPI;
import it.cysatec.nbtapi.NBTItem;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {

    public static ItemStack getMask() {
        ItemStack item = new ItemStack(ConfigUtils.MASK_MATERIAL.getMaterial());
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ConfigUtils.MASK_DISPLAYNAME.getFormattedString());
        meta.setLore(ColorAPI.getFormattedList(ConfigUtils.MASK_LORE.getStringList()));
        item.setItemMeta(meta);
        // Meta is set first; the NBT tag is then applied to the same stack that is returned.
        NBTItem nbtItem = new NBTItem(item);
        nbtItem.setString("mask", "mask");
        nbtItem.applyNBT(item);
        return item;
    }

}
