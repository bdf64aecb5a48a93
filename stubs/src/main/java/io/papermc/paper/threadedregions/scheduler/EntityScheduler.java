// Folia API stand-in.
package io.papermc.paper.threadedregions.scheduler;

import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class EntityScheduler {

    private final Player player;

    public EntityScheduler(Player player) { this.player = player; }

    /**
     * Passes null to the task and returns nothing, unlike Folia, which supplies and returns the
     * ScheduledTask.
     */
    public void runDelayed(Plugin plugin, Consumer<Object> task, Runnable retired, long delay) {
        Bukkit.getScheduler().later(() -> {
            if (player.isOnline()) task.accept(null);
            else if (retired != null) retired.run();
        }, delay);
    }
}
