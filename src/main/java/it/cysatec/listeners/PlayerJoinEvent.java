/*
 * When a player joins, holders of jettmask.* get an update notice whenever the remote version
 * differs from the plugin description's. The nametag is also brought in line with the helmet: it
 * is hidden when the mask is worn, and shown again otherwise if it had been left hidden.
 */
package it.cysatec.listeners;

import it.cysatec.Mask;
import it.cysatec.utils.UpdateChecker;
import it.cysatec.utils.Utils;

import me.neznamy.tab.api.TabAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerJoinEvent implements Listener {

    @EventHandler
    public void onJoin(org.bukkit.event.player.PlayerJoinEvent event){

        Player p = event.getPlayer();
        // This node is jettmask.*, not the jmask.* node checked by the commands.
        if(p.hasPermission("jettmask.*")) {
            new UpdateChecker(Mask.getInstance(), 104732).getVersion(version -> {
                if(!Mask.getInstance().getDescription().getVersion().equals(version)){
                    p.sendMessage("");
                    p.sendMessage("§8§l» §9§lJETTMASK §8┃ §c§lNEW UPDATE AVAILABLE!");
                    p.sendMessage("");
                    p.sendMessage("§cGo download it on spigot.");
                    p.sendMessage("§cIt adds bug fixes, features and more...");
                    p.sendMessage("");
                }
            });
        }

        // equals requires an identical stack, amount included, such as the single mask placed on
        // the head by MaskEvents.
        if(p.getInventory().getHelmet() != null && p.getInventory().getHelmet().equals(Utils.getMask())){
            TabAPI.getInstance().getTeamManager().hideNametag(TabAPI.getInstance().getPlayer(p.getName()));
        }else if(TabAPI.getInstance().getTeamManager().hasHiddenNametag(TabAPI.getInstance().getPlayer(p.getName()))){
            TabAPI.getInstance().getTeamManager().showNametag(TabAPI.getInstance().getPlayer(p.getUniqueId()));

        }

    }

}
