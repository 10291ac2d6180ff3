/*
 * When a player dies, asks the TAB API whether their nametag is hidden and, if it is, shows it
 * again. The check looks the player up by name and the show call looks them up by UUID.
 */
package it.cysatec.listeners;

import me.neznamy.tab.api.TabAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerDeathEvent implements Listener {

    @EventHandler
    public void onDeath(org.bukkit.event.entity.PlayerDeathEvent event){

        Player p = event.getEntity().getPlayer();

        if(TabAPI.getInstance().getTeamManager().hasHiddenNametag(TabAPI.getInstance().getPlayer(p.getName()))){
            TabAPI.getInstance().getTeamManager().showNametag(TabAPI.getInstance().getPlayer(p.getUniqueId()));
        }

    }

}
