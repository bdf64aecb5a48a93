/*
 * Filters chat recipients to players in the sender's tracked world when per-world chat is on,
 * reading the current settings from the shared TabManager for each message.
 */
package de.renviza.worldtablist;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public final class ChatListener implements Listener {

    private final TabManager manager;

    public ChatListener(TabManager manager) {
        this.manager = manager;
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onChat(AsyncPlayerChatEvent event) {
        Settings s = manager.settings();
        if (!s.perWorldChat) return;
        Player sender = event.getPlayer();
        boolean senderBypass = s.chatAdminBypass && sender.hasPermission("worldtab.admin");
        // The sender always keeps the message; a recipient missing from the world map fails
        // sameWorld and is dropped unless an admin bypass applies.
        event.getRecipients().removeIf(r -> {
            if (r.equals(sender) || senderBypass) return false;
            if (s.chatAdminBypass && r.hasPermission("worldtab.admin")) return false;
            return !manager.sameWorld(sender, r);
        });
    }
}
