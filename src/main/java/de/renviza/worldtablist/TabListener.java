/*
 * Relays player lifecycle events to one shared TabManager: a join calls track and then watch, a
 * world change calls track alone, and a quit calls untrack.
 */
package de.renviza.worldtablist;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public final class TabListener implements Listener {

    private final TabManager manager;

    public TabListener(TabManager manager) {
        this.manager = manager;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        manager.track(event.getPlayer());
        manager.watch(event.getPlayer());
    }

    @EventHandler
    public void onWorldChange(PlayerChangedWorldEvent event) {
        // Only track runs here; watch is called once per join, not on each world change.
        manager.track(event.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        manager.untrack(event.getPlayer());
    }
}
