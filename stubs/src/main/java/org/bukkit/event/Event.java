// Bukkit API stand-in: an event about one player, cancellable where the real one is.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {

    protected final Player player;
    private boolean cancelled;

    protected Event(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
