// TAB plug-in API stand-in: keeps whose nametags are hidden; the server creates it, as TAB does on enable.
package me.neznamy.tab.api;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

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

    public TabPlayer getPlayer(String name) {
        return find(p -> p.getName().equals(name));
    }

    public TabPlayer getPlayer(UUID id) {
        return find(p -> p.getUniqueId().equals(id));
    }

    private TabPlayer find(Predicate<Player> test) {
        return Bukkit.getOnlinePlayers().stream().filter(test).findFirst()
                .map(p -> new TabPlayer(p.getName(), p.getUniqueId())).orElse(null);
    }

    public record TabPlayer(String name, UUID uniqueId) {
    }

    public static class TeamManager {

        private final Set<UUID> hidden = new HashSet<>();

        public void hideNametag(TabPlayer player) {
            if (hidden.add(player.uniqueId())) {
                System.out.println("[TAB] nametag of " + player.name() + " hidden");
            }
        }

        public void showNametag(TabPlayer player) {
            if (hidden.remove(player.uniqueId())) {
                System.out.println("[TAB] nametag of " + player.name() + " shown");
            }
        }

        public boolean hasHiddenNametag(TabPlayer player) {
            return hidden.contains(player.uniqueId());
        }
    }
}
