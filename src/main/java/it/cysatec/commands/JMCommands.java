/*
 * Routes /jettmask subcommands on the first argument, ignoring case. Get, give and reload each
 * need their own jmask node or jmask.*. Help and info need no permission. Replies join the
 * configured PREFIX with a ConfigUtils message, and masks come from Utils.getMask(). An
 * unrecognised first argument gets no reply.
 */
package it.cysatec.commands;

import it.cysatec.utils.ConfigUtils;
import it.cysatec.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /jettmask. Only players get a reply; other senders fall through to return true.
 */
public class JMCommands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // The plugin is looked up by the name JettMask on every call, and only the reload branch
        // uses it.
        Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("JettMask");

        if(sender instanceof Player){

            Player player = ((Player) sender).getPlayer();

            // Calling the command with no arguments shows UNKNOWN_COMMAND rather than the help
            // text.
            if(args.length == 0 )
            {
                player.sendMessage(ConfigUtils.PREFIX.getFormattedString() +
                        ConfigUtils.UNKNOWN_COMMAND.getFormattedString());
            }

            else if(args[0].equalsIgnoreCase("help")){
                player.sendMessage("");
                player.sendMessage("§8» §9§lJETTMASK §7v1.0");
                player.sendMessage("");
                player.sendMessage("§7/jmask help §9It shows this message.");
                player.sendMessage("§7/jmask get §9It will give you 1x anonymous mask.");
                player.sendMessage("§7/jmask give [Player] §9Give 1x anonymous mask to the chosen player.");
                player.sendMessage("§7/jmask reload §9Reloads the plugin config.");
                player.sendMessage("§7/jmask info §9To get more information about this plugin.");
                player.sendMessage("");
            }

            else if(args[0].equalsIgnoreCase("get")){
                if(player.hasPermission("jmask.get") || player.hasPermission("jmask.*")){
                    player.sendMessage(ConfigUtils.PREFIX.getFormattedString() +
                            ConfigUtils.GIVE_RECEIVED.getFormattedString());
                    player.getInventory().addItem(Utils.getMask());
                }else{
                    player.sendMessage(ConfigUtils.PREFIX.getFormattedString() +
                            ConfigUtils.NO_PERMS.getFormattedString());
                }
            }

            else if(args[0].equalsIgnoreCase("give")){
                if(player.hasPermission("jmask.give") || player.hasPermission("jmask.*")){
                    if(args.length < 2) {
                        sender.sendMessage(ConfigUtils.PREFIX.getFormattedString() +
                                ConfigUtils.GIVE_ERROR.getFormattedString());
                        return false;
                    }
                    String playerName = args[1];
                    // getPlayerExact matches a whole online name, ignoring case. For example,
                    // "steve" finds Steve, but "Ste" finds nobody.
                    Player target = sender.getServer().getPlayerExact(playerName);
                    if(target == null){
                        sender.sendMessage(ConfigUtils.PREFIX.getFormattedString() +
                                ConfigUtils.PLAYER_NOT_FOUND.getFormattedString());
                        // Returning true here keeps Bukkit from also printing the usage.
                        return true;
                    }
                    // The target receives the same GIVE_RECEIVED text that get sends. The sender's
                    // GIVE_GIVEN text has %target% replaced with the target's display name.
                    target.sendMessage(
                            ConfigUtils.PREFIX.getFormattedString() + ConfigUtils.GIVE_RECEIVED.getFormattedString());
                    sender.sendMessage(
                            ConfigUtils.PREFIX.getFormattedString() +
                                    ConfigUtils.GIVE_GIVEN.getFormattedString().replace("%target%", target.getDisplayName()));
                    target.getInventory().addItem(Utils.getMask());
                }else{
                    player.sendMessage(ConfigUtils.PREFIX.getFormattedString() +
                            ConfigUtils.NO_PERMS.getFormattedString());
                }
            }

            else if(args[0].equalsIgnoreCase("reload")){
                if(player.hasPermission("jmask.reload") || player.hasPermission("jmask.*")){
                    // The timing covers only reloadConfig, and it is appended after the RELOAD
                    // text, for example " (3ms)".
                    long start = System.currentTimeMillis();
                    plugin.reloadConfig();
                    // This message is built after the reload, so PREFIX and RELOAD already come
                    // from the reloaded config.
                    player.sendMessage(ConfigUtils.PREFIX.getFormattedString() +
                            ConfigUtils.RELOAD.getFormattedString() + " (" +
                            (System.currentTimeMillis() - start) + "ms)");
                }else{
                    player.sendMessage(ConfigUtils.PREFIX.getFormattedString() +
                            ConfigUtils.NO_PERMS.getFormattedString());
                }
            }

            else if(args[0].equalsIgnoreCase("info")){
                sender.sendMessage("");
                sender.sendMessage("§8┃  §9§lJETTMASK §7v1.0");
                sender.sendMessage("");
                sender.sendMessage("§8┃ §7This plugin adds Anonymous Masks");
                sender.sendMessage("§8┃ §7into your server. Once wear you will");
                sender.sendMessage("§8┃ §7become unrecognizable to anyone.");
                sender.sendMessage("");
                sender.sendMessage("§8┃ §7Do §9/jmask help §7to see all commands.");
                sender.sendMessage("§8┃ §7§oBy @DevOne and @DevTwo on §9§l§o@SampleTeam");
                sender.sendMessage("");
            }


        }
        // Reached by every branch except give's early exits, so only a missing name gets the usage.
        return true;
    }
}
