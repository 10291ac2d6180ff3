/*
 * Turns config text into chat text. Each value is read from the plugin's config through
 * Mask.getInstance(), and its '&' colour codes are translated, either for a single string or for
 * every entry of a list.
 */
package it.cysatec.colorapi;

import it.cysatec.Mask;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;

public class ColorAPI {


    private static String getFormattedString(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    public static String color(String path){
        return getFormattedString(Mask.getInstance().getConfig().getString(path));
    }

    public static List<String> getFormattedList(List<String> list) {
        return list.stream().map(ColorAPI::getFormattedString).collect(Collectors.toList());
    }

    /**
     * A missing path gives Bukkit's empty string list, so the result is an empty list.
     */
    public static List<String> colorList(String path){
        return getFormattedList(Mask.getInstance().getConfig().getStringList(path));
    }


}
