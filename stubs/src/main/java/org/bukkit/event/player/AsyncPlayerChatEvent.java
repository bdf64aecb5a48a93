// Bukkit API stand-in.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

/**
 * Has no message, format or cancelled state, all of which Bukkit's chat event carries.
 */
public final class AsyncPlayerChatEvent extends PlayerEvent {

    private final Set<Player> recipients;

    public AsyncPlayerChatEvent(Player player, Set<Player> recipients) {
        super(player);
        this.recipients = recipients;
    }

    public Set<Player> getRecipients() { return recipients; }
}
