// Bukkit stand-in server: loads a plug-in jar as a server does, then runs typed actions (README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.neznamy.tab.api.TabAPI;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    public final Map<String, Player> players = new HashMap<>();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public final CommandSender console = new CommandSender("CONSOLE");
    private final List<Player> online = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final JavaPlugin plugin;

    /** Loads the plug-in from loader and enables it. */
    public Server(ClassLoader loader, File pluginsFolder) throws Exception {
        Bukkit.setServer(this);
        new TabAPI();
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, values) -> {
            PluginCommand command = new PluginCommand(String.valueOf(values.get("usage")));
            commands.put(name, command);
            ((List<String>) values.getOrDefault("aliases", List.of())).forEach(alias -> commands.put(alias, command));
        });
        pluginManager.plugins.put(description.getName(), plugin);
        plugin.onEnable();
        scheduler.await();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = in.readLine();
        } while (server.run(line == null ? "stop" : line));
    }

    /**
     * Returns the live, modifiable list; Bukkit's online-player view cannot be changed.
     */
    public List<Player> getOnlinePlayers() {
        return online;
    }

    public Player getPlayerExact(String name) {
        return online.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /**
     * Every online player and the console get the message; Bukkit sends it only to players holding
     * bukkit.broadcast.user.
     */
    public void broadcastMessage(String message) {
        online.forEach(p -> p.sendMessage(message));
        console.sendMessage(message);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** Runs one typed action; false after stop, which disables the plug-in. */
    public boolean run(String line) throws InterruptedException {
        String[] w = line.trim().split(" +");
        Player p = w.length > 1 ? getPlayerExact(w[0]) : null;
        if (w[0].equals("stop")) {
            plugin.onDisable();
            return false;
        }
        try {
            if (w[0].startsWith("/")) {
                command(console, w, 0);
            } else if (w[0].equals("join")) {
                p = players.computeIfAbsent(w[1], Player::new);
                p.permissions.clear();
                p.permissions.addAll(Arrays.asList(w).subList(2, w.length));
                p.teleport(new Location(new World("world"), 0, 0, 0));
                online.remove(p);
                online.add(p);
                pluginManager.callEvent(new PlayerJoinEvent(p));
            } else if (w[0].equals("quit")) {
                online.remove(getPlayerExact(w[1]));
            } else if (w[1].startsWith("/")) {
                command(p, w, 1);
            } else {
                act(p, w);
            }
        } catch (RuntimeException e) {
            System.out.println("error: " + e);
        }
        scheduler.await();
        return true;
    }

    private void command(CommandSender sender, String[] w, int at) {
        String label = w[at].substring(1);
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
        }
    }

    private void act(Player p, String[] w) {
        PlayerInventory inventory = p.getInventory();
        switch (w[1]) {
            case "chat" -> {
                String text = String.join(" ", Arrays.copyOfRange(w, 2, w.length));
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, text);
                pluginManager.callEvent(event);
                // Every online player gets the line as <name> text; Bukkit instead uses the
                // event's recipients and format, which this stub's event lacks.
                if (!event.isCancelled()) {
                    online.forEach(o -> o.sendMessage("<" + p.getDisplayName() + "> " + text));
                }
            }
            case "use" -> pluginManager.callEvent(new PlayerInteractEvent(p,
                    Action.valueOf(w.length > 2 ? w[2] : "RIGHT_CLICK_AIR"), EquipmentSlot.valueOf(w.length > 3 ? w[3] : "HAND")));
            case "click" -> {
                int slot = Integer.parseInt(w[2]);
                InventoryClickEvent event = new InventoryClickEvent(p, w.length > 3 ? new Inventory() {} : inventory, slot);
                pluginManager.callEvent(event);
                ItemStack item = inventory.getItem(slot);
                // An uncancelled click on a filled slot of the player's own inventory moves the
                // stack to the first empty storage slot; Bukkit would pick it up onto the cursor.
                if (event.getClickedInventory() == inventory && !event.isCancelled() && item != null && inventory.firstEmpty() >= 0) {
                    inventory.setItem(slot, null);
                    inventory.addItem(item);
                }
            }
            // Only the event fires, and the inventory, helmet included, stays; Bukkit clears it
            // unless the event keeps the inventory.
            case "die" -> pluginManager.callEvent(new PlayerDeathEvent(p));
            case "tp" -> p.teleport(new Location(w.length > 5 ? new World(w[5]) : p.getWorld(),
                    Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
            case "inv" -> {
                for (int slot = 0; slot <= 40; slot++) {
                    if (inventory.getItem(slot) != null) {
                        System.out.println("[" + p.getName() + "] slot " + slot + ": " + inventory.getItem(slot));
                    }
                }
            }
            default -> System.out.println("unknown action: " + w[1]);
        }
    }
}
