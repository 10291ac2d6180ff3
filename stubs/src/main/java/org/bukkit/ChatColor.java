// Stand-in for the Bukkit API (no registry serves it): colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    /**
     * Turns altColorChar followed by a colour or format code into the section sign and that code.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orx])", Pattern.CASE_INSENSITIVE)
                .matcher(textToTranslate).replaceAll(m -> "§" + m.group(1).toLowerCase());
    }
}
