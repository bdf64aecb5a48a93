// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public final class BukkitScheduler {

    private static final boolean FOLIA =
        BukkitScheduler.class.getResource("/io/papermc/paper/threadedregions/RegionizedServer.class") != null;
    private final Map<Long, List<Runnable>> due = new HashMap<>();
    private long now;

    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        if (FOLIA) throw new UnsupportedOperationException("Folia has no global scheduler");
        later(task, delay);
    }

    /**
     * Delays under one never run here, since tick() moves past them; Bukkit runs such tasks on the
     * next tick.
     */
    public void later(Runnable task, long delay) {
        due.computeIfAbsent(now + delay, tick -> new ArrayList<>()).add(task);
    }

    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            List<Runnable> tasks = due.remove(++now);
            if (tasks != null) tasks.forEach(Runnable::run);
        }
    }
}
