/*
 * Schedules player-bound tasks after a delay of at least one tick. When Folia's RegionizedServer
 * class is present, it uses the player's entity scheduler reached through reflection, otherwise
 * the Bukkit global scheduler. Detection and method lookup happen once in the constructor, and
 * runFor only invokes the cached methods.
 */
package de.renviza.worldtablist;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class Scheduler {

    private final Plugin plugin;
    private final boolean folia;
    private Method getScheduler;
    private Method runDelayed;

    public Scheduler(Plugin plugin) {
        this.plugin = plugin;
        boolean f;
        try {
            Class.forName("io.papermc.paper.threadedregions.RegionizedServer");
            f = true;
        } catch (ClassNotFoundException e) {
            f = false;
        }
        this.folia = f;
        if (f) {
            try {
                getScheduler = Player.class.getMethod("getScheduler");
                runDelayed = Class.forName("io.papermc.paper.threadedregions.scheduler.EntityScheduler")
                    .getMethod("runDelayed", Plugin.class, Consumer.class, Runnable.class, long.class);
            } catch (ReflectiveOperationException e) {
                // Under Folia a missing entity scheduler stops construction, so runFor never meets
                // null methods.
                throw new IllegalStateException("Folia scheduler not found", e);
            }
        }
    }

    /** Runs the task on the player's own region thread or with an equivalent delay. */
    public void runFor(Player player, long delay, Runnable task) {
        // Zero or negative delays become one tick, e.g. runFor(p, 0, t) still waits one tick.
        long d = Math.max(1L, delay);
        if (!folia) {
            Bukkit.getScheduler().runTaskLater(plugin, task, d);
            return;
        }
        try {
            Object sched = getScheduler.invoke(player);
            Consumer<Object> c = t -> task.run();
            // The null retired callback means nothing runs if the entity is removed before the
            // delay ends.
            runDelayed.invoke(sched, plugin, c, null, d);
        } catch (ReflectiveOperationException e) {
            plugin.getLogger().warning("Could not schedule task: " + e.getMessage());
        }
    }
}
