/*
 * Reroutes the chat of a player whose helmet equals the mask. The normal message is cancelled and
 * resent as CHAT_PREFIX with %message% replaced. It goes either to players within the configured
 * distance in the same world, or, when the distance check is disabled, to the whole server.
 * HIGHEST priority makes this run after the lower-priority chat handlers.
 */
package it.cysatec.listeners;

import it.cysatec.utils.ConfigUtils;
import it.cysatec.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onChat(AsyncPlayerChatEvent event){
        Player p = event.getPlayer();
        if(p.getInventory().getHelmet() != null){
            // equals compares the whole stack, amount included, unlike the isSimilar check used
            // when putting the mask on.
            if(p.getInventory().getHelmet().equals(Utils.getMask())){
                event.setCancelled(true);
                if(ConfigUtils.CHAT_DISTANCE_ENABLED.getBoolean()) {
                    // The range is inclusive and measured in blocks. With a distance of 20, a
                    // player 20.0 blocks away is reached but one 20.1 blocks away is not. The
                    // speaker, at distance 0, always gets their own message.
                    int distance = ConfigUtils.CHAT_DISTANCE.getInt();
                    for(Player near : Bukkit.getOnlinePlayers()){
                        // distance() throws for locations in different worlds
                        if(near.getWorld().equals(p.getWorld())
                                && near.getLocation().distance(p.getLocation()) <= distance){
                            near.sendMessage(
                                    ConfigUtils.CHAT_PREFIX.getFormattedString().replace("%message%", event.getMessage()));
                        }
                    }
                }
                else{
                    Bukkit.getServer().broadcastMessage(
                            ConfigUtils.CHAT_PREFIX.getFormattedString().replace("%message%", event.getMessage()));
                }
            }
        }
    }

}
