// Bukkit API stand-in: runs plug-in tasks off the server thread.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Thread> tasks = new ArrayList<>();

    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        tasks.add(new Thread(task));
        tasks.get(tasks.size() - 1).start();
    }

    /** Waits for the tasks started so far. */
    public void await() throws InterruptedException {
        for (Thread task : tasks) {
            task.join(10000);
        }
        tasks.clear();
    }
}
