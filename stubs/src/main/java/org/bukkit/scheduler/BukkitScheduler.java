// Stand-in for the Bukkit API (no registry serves it): runs plug-in tasks off the server thread.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Thread> tasks = new ArrayList<>();

    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        Thread thread = new Thread(task, "async task");
        tasks.add(thread);
        thread.start();
    }

    /**
     * Waits for the tasks started so far, so that what they print comes before the next action.
     */
    public void await() throws InterruptedException {
        for (Thread thread : tasks) {
            thread.join(10000);
        }
        tasks.clear();
    }
}
