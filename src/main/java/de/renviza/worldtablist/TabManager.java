/*
 * Maps each player's UUID to the UID of their last seen world and uses it to decide, for each pair
 * of online players, whether one may see the other. World changes are found by polling: track
 * rechecks once two ticks after registering, and watch rechecks every 20 ticks while the player is
 * online. When a recorded world changes, refreshPair reapplies visibility in both directions, each
 * on that player's own scheduler.
 */
package de.renviza.worldtablist;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class TabManager {

    private final Scheduler scheduler;
    private final Visibility visibility;
    /**
     * Concurrent because it is written from per-player scheduled tasks and read from the async
     * chat thread.
     */
    private final Map<UUID, UUID> worlds = new ConcurrentHashMap<>();
    /**
     * Volatile so a reload's new Settings reaches other threads; readers copy it to a local first.
     */
    private volatile Settings settings;

    public TabManager(Scheduler scheduler, Visibility visibility, Settings settings) {
        this.scheduler = scheduler;
        this.visibility = visibility;
        this.settings = settings;
    }

    public void setSettings(Settings settings) { this.settings = settings; }

    public Settings settings() { return settings; }

    /** Registers the player and updates visibility against everyone else. */
    public void track(Player player) {
        worlds.put(player.getUniqueId(), player.getWorld().getUID());
        refreshPair(player);
        scheduler.runFor(player, 2L, () -> {
            if (!player.isOnline()) return;
            UUID now = player.getWorld().getUID();
            // put returns the previous world, so a change since registering triggers a refresh; a
            // null previous value, as after untrack, also counts as a change.
            if (!now.equals(worlds.put(player.getUniqueId(), now))) refreshPair(player);
        });
    }

    /** Watches for world changes via a slow check loop. */
    public void watch(Player player) {
        scheduler.runFor(player, 20L, () -> {
            if (!player.isOnline()) return;
            UUID now = player.getWorld().getUID();
            UUID old = worlds.put(player.getUniqueId(), now);
            if (!now.equals(old)) refreshPair(player);
            // Rescheduling here forms the 20-tick loop, which ends once the player is offline.
            watch(player);
        });
    }

    public void untrack(Player player) {
        worlds.remove(player.getUniqueId());
    }

    public void refreshAll() {
        for (Player p : Bukkit.getOnlinePlayers()) worlds.put(p.getUniqueId(), p.getWorld().getUID());
        for (Player p : Bukkit.getOnlinePlayers()) refreshPair(p);
    }

    /** Recomputes mutual visibility between player and all others on their respective regions. */
    private void refreshPair(Player player) {
        // Captured once so both directions of every pair use the same snapshot even if a reload
        // happens meanwhile.
        Settings s = settings;
        scheduler.runFor(player, 1L, () -> {
            for (Player other : Bukkit.getOnlinePlayers()) {
                if (other.equals(player)) continue;
                apply(player, other, s);
                // The reverse direction is scheduled on the other player, so under Folia it runs
                // on that player's region thread.
                scheduler.runFor(other, 1L, () -> apply(other, player, s));
            }
        });
    }

    private void apply(Player viewer, Player target, Settings s) {
        if (!viewer.isOnline() || !target.isOnline()) return;
        visibility.apply(viewer, target, canSee(viewer, target, s), s.tabOnly);
    }

    /** Whether both players are tracked in the same world. */
    public boolean sameWorld(Player a, Player b) {
        UUID wa = worlds.get(a.getUniqueId());
        UUID wb = worlds.get(b.getUniqueId());
        return wa != null && wa.equals(wb);
    }

    /** Whether the viewer may see the target under the given settings. */
    private boolean canSee(Player viewer, Player target, Settings s) {
        if (!s.perWorld) return true;
        if (s.adminBypass && (viewer.hasPermission("worldtab.admin") || target.hasPermission("worldtab.admin"))) {
            return true;
        }
        UUID a = worlds.get(viewer.getUniqueId());
        UUID b = worlds.get(target.getUniqueId());
        return a != null && a.equals(b);
    }
}
