package it.cysatec.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads the latest published version of a resource; the property update.url replaces the address.
 */
public class UpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /**
     * Hands the version to the consumer, off the server thread; a failure only logs a warning.
     */
    public void getVersion(final Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            String url = System.getProperty("update.url", "https://api.spigotmc.org/legacy/update.php?resource=");
            try (InputStream in = new URL(url + this.resourceId).openStream()) {
                consumer.accept(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
            } catch (IOException e) {
                this.plugin.getLogger().warning("Cannot look for updates: " + e.getMessage());
            }
        });
    }
}
