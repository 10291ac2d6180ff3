// Bukkit API stand-in.
package org.bukkit;

public enum Sound {
    ITEM_ARMOR_EQUIP_LEATHER
}
