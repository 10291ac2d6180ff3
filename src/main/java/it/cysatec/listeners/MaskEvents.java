/*
 * Puts the mask on when a player right-clicks air holding it in the main hand while wearing no
 * helmet, then hides their nametag through the TAB API. Any click on the helmet slot of a player
 * inventory shows the nametag again.
 */
package it.cysatec.listeners;

import it.cysatec.utils.ConfigUtils;
import it.cysatec.utils.Utils;

import java.util.ArrayList;

import me.neznamy.tab.api.TabAPI;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.PlayerInventory;

public class MaskEvents implements Listener {

    public static ArrayList<Player> mascherato = new ArrayList<>();

    @EventHandler(priority = EventPriority.HIGH)
    public void MaskEvent(PlayerInteractEvent event) {

        final Player p = event.getPlayer();

        // Interact events fire once for each hand, and this check keeps the handler to the
        // main-hand call.
        if(event.getHand() == EquipmentSlot.HAND) {

            // isSimilar ignores stack size, so holding a stack of several masks still matches.
            if (p.getInventory().getItemInMainHand().isSimilar(Utils.getMask()) && event.getAction() == Action.RIGHT_CLICK_AIR) {

                // Any helmet blocks this, not only a mask.
                if (p.getInventory().getHelmet() != null) {
                    p.sendMessage(ConfigUtils.PREFIX.getFormattedString() +
                            ConfigUtils.ALREADY_WEARING.getFormattedString());
                }

                else if (event.getAction() == Action.RIGHT_CLICK_AIR) {
                    // A fresh single mask becomes the helmet, and then one matching mask is
                    // removed from the inventory.
                    p.getInventory().setHelmet(Utils.getMask());
                    p.getInventory().removeItem(Utils.getMask());
                    p.sendMessage(ConfigUtils.PREFIX.getFormattedString()+
                            ConfigUtils.WORE.getFormattedString());
                    p.playSound(p.getLocation(), Sound.ITEM_ARMOR_EQUIP_LEATHER, 1, 1);
                    // The TAB player is looked up by name here but by UUID in onInvClick.
                    TabAPI.getInstance().getTeamManager().hideNametag(TabAPI.getInstance().getPlayer(p.getName()));

                }
            }
        }
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onInvClick(InventoryClickEvent event){
        final Player p = (Player)event.getWhoClicked();
        // 39 is the helmet slot of the player inventory only. Any click there shows the nametag,
        // whether or not the mask comes off.
        if(event.getSlot() == 39 && event.getClickedInventory() instanceof PlayerInventory){
            TabAPI.getInstance().getTeamManager().showNametag(TabAPI.getInstance().getPlayer(p.getUniqueId()));
        }
    }

}
