// Stand-in server (stubs/), the host's part of a Bukkit server and no more: it loads a plug-in as a
// server does, then takes typed player actions, one a line (see the README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;

import me.neznamy.tab.api.TabAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer extends Server {

    private final JavaPlugin plugin;

    /**
     * Reads plugin.yml from the loader, creates the main class with its data folder
     * pluginsFolder/NAME, registers its commands with their aliases and enables it.
     */
    public StandInServer(ClassLoader loader, File pluginsFolder) throws Exception {
        Bukkit.setServer(this);
        new TabAPI();
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        description.getCommands().forEach((name, values) -> {
            PluginCommand command = new PluginCommand(name, String.valueOf(values.get("usage")));
            commands.put(name, command);
            if (values.get("aliases") instanceof List<?> aliases) {
                aliases.forEach(alias -> commands.put(String.valueOf(alias), command));
            }
        });
        getPluginManager().plugins.put(description.getName(), plugin);
        plugin.onEnable();
        getScheduler().await();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()});
        StandInServer server = new StandInServer(loader, new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = in.readLine();
        } while (server.run(line == null ? "stop" : line));
    }

    /**
     * Runs one typed action; false after stop, which disables the plug-in.
     */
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
            } else if (w[0].equals("join") && w.length > 1) {
                join(w);
            } else if (w[0].equals("quit") && w.length > 1) {
                getOnlinePlayers().remove(getPlayerExact(w[1]));
            } else if (p == null) {
                System.out.println(w.length > 1 ? w[0] + " is not online" : "unknown action: " + line);
            } else if (w[1].startsWith("/")) {
                command(p, w, 1);
            } else {
                act(p, w);
            }
        } catch (RuntimeException e) {
            System.out.println("error: " + e);
        }
        getScheduler().await();
        return true;
    }

    private void join(String[] w) {
        Player p = players.computeIfAbsent(w[1], Player::new);
        p.permissions.clear();
        p.permissions.addAll(Arrays.asList(w).subList(2, w.length));
        p.teleport(new Location(new World("world"), 0, 0, 0));
        if (!getOnlinePlayers().contains(p)) {
            getOnlinePlayers().add(p);
            getPluginManager().callEvent(new PlayerJoinEvent(p));
        }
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
                getPluginManager().callEvent(event);
                if (!event.isCancelled()) {
                    getOnlinePlayers().forEach(o -> o.sendMessage("<" + p.getDisplayName() + "> " + text));
                }
            }
            case "use" -> getPluginManager().callEvent(new PlayerInteractEvent(p,
                    w.length > 2 ? Action.valueOf(w[2]) : Action.RIGHT_CLICK_AIR,
                    w.length > 3 ? EquipmentSlot.valueOf(w[3]) : EquipmentSlot.HAND));
            case "click" -> {
                int slot = Integer.parseInt(w[2]);
                InventoryClickEvent event = new InventoryClickEvent(p, slot);
                getPluginManager().callEvent(event);
                ItemStack item = inventory.getItem(slot);
                if (!event.isCancelled() && item != null && inventory.firstEmpty() >= 0) {
                    inventory.setItem(slot, null);
                    inventory.setItem(inventory.firstEmpty(), item);
                }
            }
            case "die" -> getPluginManager().callEvent(new PlayerDeathEvent(p));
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
