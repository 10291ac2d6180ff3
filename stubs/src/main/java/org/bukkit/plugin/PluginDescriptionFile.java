// Bukkit API stand-in: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Unlike Bukkit, missing name is not rejected.
 */
public class PluginDescriptionFile extends FileConfiguration {

    public PluginDescriptionFile(InputStream stream) {
        super(stream);
    }

    public String getName() {
        return getString("name");
    }

    public String getVersion() {
        return getString("version");
    }
}
