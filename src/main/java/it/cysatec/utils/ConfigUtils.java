/*
 * Reads the plugin's settings, each constant holding one config path. Every getter looks the path
 * up in the live configuration on each call, so new values show up once the config is reloaded.
 * Callers pick a constant and the getter for the value's type.
 */
package it.cysatec.utils;

import it.cysatec.Mask;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;

public enum ConfigUtils {

    PREFIX(".Messages.prefix"),
    MASK_MATERIAL(".Mask.material"),
    MASK_DISPLAYNAME(".Mask.displayname"),
    MASK_LORE(".Mask.lore"),
    NO_PERMS(".Messages.no-perms"),
    NOT_INTEGER(".Messages.Errors.not-integer"),
    ALREADY_WEARING(".Messages.already-wearing"),
    UNKNOWN_COMMAND(".Messages.unknown-command"),
    GIVE_RECEIVED(".Messages.give-received"),
    GIVE_ERROR(".Messages.give-error"),
    PLAYER_NOT_FOUND(".Messages.player-not-found"),
    GIVE_GIVEN(".Messages.given"),
    RELOAD(".Messages.reload"),
    CHAT_DISTANCE(".Mask.distance"),
    WORE(".Messages.wore"),
    CHAT_DISTANCE_ENABLED(".Mask.chat-distance"),
    CHAT_PREFIX(".Mask.chat-prefix");


    /**
     * Passed unchanged to each config lookup, leading dot included.
     */
    private final String path;

    ConfigUtils(String path) {
        this.path = path;
    }

    public boolean getBoolean() {
        return Mask.getInstance().getConfig().getBoolean(this.path);
    }

    public String getFormattedString() {
        // Turns '&' plus a code character into a color code, e.g. "&cHi" becomes red "Hi".
        return ChatColor.translateAlternateColorCodes('&',Mask.getInstance().getConfig().getString(this.path));
    }

    public Material getMaterial() {
        // Material.getMaterial needs the exact enum name and returns null for an unknown one.
        return Material.getMaterial(Mask.getInstance().getConfig().getString(this.path));
    }

    public String getString() {
        return Mask.getInstance().getConfig().getString(this.path);
    }

    public int getInt() {
        return Mask.getInstance().getConfig().getInt(this.path);
    }

    public List<String> getStringList() {
        return Mask.getInstance().getConfig().getStringList(this.path);
    }

    /**
     * Applies the same '&' translation to any given string, not just config values.
     */
    public static String getFormattedString(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }
}
