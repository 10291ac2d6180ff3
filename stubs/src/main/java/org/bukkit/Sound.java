// Bukkit API stand-in: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    ITEM_ARMOR_EQUIP_LEATHER
}
