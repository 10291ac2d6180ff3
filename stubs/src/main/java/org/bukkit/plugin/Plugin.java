// Bukkit API stand-in: a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {

    void reloadConfig();
}
