/*
 * Entry point for the plugin. On enable it starts an update check, stores itself in a static
 * field, writes the default config, prints a banner, and then wires the jettmask command and four
 * listeners. The update check's callback logs a notice when the published version differs from the
 * plugin description's version. The instance is stored before anything is registered, so ColorAPI
 * and the listeners can reach the config through getInstance. Disabling only prints a banner.
 */
package it.cysatec;

import it.cysatec.commands.JMCommands;
import it.cysatec.listeners.ChatEvent;
import it.cysatec.listeners.MaskEvents;
import it.cysatec.listeners.PlayerDeathEvent;
import it.cysatec.listeners.PlayerJoinEvent;
import it.cysatec.utils.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Mask extends JavaPlugin {

    /**
     * Set once in onEnable and read through getInstance. It stays null until the plugin has been
     * enabled.
     */
    static Mask inst;

    @Override
    public void onEnable() {

        // The comparison is plain string equality, so any difference from the remote version shows
        // the notice, including a remote version that is older.
        new UpdateChecker(this,104732).getVersion(version -> {
            if(!this.getDescription().getVersion().equals(version)){
                getLogger().info("");
                getLogger().info("§4§l» §9§lJETTMASK §8┃ §c§lNEW UPDATE AVAILABLE!");
                getLogger().info("");
                getLogger().info("§cGo download it on spigot.");
                getLogger().info("§cIt adds bug fixes, features and more...");
                getLogger().info("");
            }
        });

        // The elapsed time in the banner covers only the steps between here and its printing.
        // Command and listener registration below are not included.
        long start = System.currentTimeMillis();

        inst = this;

        saveDefaultConfig();


        System.out.println("");
        System.out.println("§8§l» §9§lJETTMASK §7v1.0");
        System.out.println("");
        System.out.println("&7Plugin enabled successfully. §9("+(System.currentTimeMillis() - start)+"ms)");
        System.out.println("§f§oBy @DevOne and @DevTwo on §f§l@SampleTeam");
        System.out.println("");


        // getCommand returns null when jettmask is not declared in the plugin descriptor, so this
        // line would then throw.
        this.getCommand("jettmask").setExecutor(new JMCommands());
        Bukkit.getPluginManager().registerEvents(new MaskEvents(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerDeathEvent(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerJoinEvent(), this);
        Bukkit.getPluginManager().registerEvents(new ChatEvent(), this);

    }

    @Override
    public void onDisable() {
        // Only println calls run before the elapsed time is read, so the figure is close to zero.
        long start = System.currentTimeMillis();

        System.out.println("");
        System.out.println("§9§l» §a§lJETTMASK §7v1.0");
        System.out.println("");
        System.out.println("&7Plugin disabled successfully. §9("+(System.currentTimeMillis() - start)+"ms)");
        System.out.println("§f§oBy @DevOne and @DevTwo on §f§l@SampleTeam");
        System.out.println("");
    }

    public static Mask getInstance(){
        return inst;
    }
}
