// TAB API stand-in: keeps whose nametags are hidden; TAB's players are the online Bukkit players.
package me.neznamy.tab.api;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TabAPI {

    private static TabAPI instance;
    private final TeamManager teamManager = new TeamManager();

    public TabAPI() {
        instance = this;
    }

    public static TabAPI getInstance() {
        return instance;
    }

    public TeamManager getTeamManager() {
        return teamManager;
    }

    /**
     * Gives the Bukkit player itself; TAB's API returns its own TabPlayer.
     */
    public Player getPlayer(String name) {
        return Bukkit.getServer().getPlayerExact(name);
    }

    public Player getPlayer(UUID id) {
        return Bukkit.getOnlinePlayers().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    public static class TeamManager {

        private final Set<UUID> hidden = new HashSet<>();

        public void hideNametag(Player player) {
            if (hidden.add(player.getUniqueId())) {
                System.out.println("[TAB] nametag of " + player.getName() + " hidden");
            }
        }

        public void showNametag(Player player) {
            if (hidden.remove(player.getUniqueId())) {
                System.out.println("[TAB] nametag of " + player.getName() + " shown");
            }
        }

        public boolean hasHiddenNametag(Player player) {
            return hidden.contains(player.getUniqueId());
        }
    }
}
