// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import io.papermc.paper.threadedregions.scheduler.EntityScheduler;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public final class Player extends CommandSender {

    /**
     * Random per instance, so rejoining under one name gives a new UUID; a server keeps each
     * player's UUID.
     */
    private final UUID uniqueId = UUID.randomUUID();
    private final Set<Player> hidden = new HashSet<>();
    private final Set<Player> unlisted = new HashSet<>();
    private World world;

    public Player(String name, World world, boolean op) {
        super(name, op);
        this.world = world;
    }

    public UUID getUniqueId() { return uniqueId; }

    public World getWorld() { return world; }

    public void setWorld(World world) { this.world = world; }

    public boolean isOnline() { return Bukkit.getOnlinePlayers().contains(this); }

    public void hidePlayer(Plugin plugin, Player player) { hidden.add(player); }

    public void showPlayer(Plugin plugin, Player player) { hidden.remove(player); }

    public void listPlayer(Player player) { unlisted.remove(player); }

    public void unlistPlayer(Player player) { unlisted.add(player); }

    public EntityScheduler getScheduler() { return new EntityScheduler(this); }

    public List<String> tabList() { return names(p -> !hidden.contains(p) && !unlisted.contains(p)); }

    public List<String> hidden() { return names(hidden::contains); }

    private static List<String> names(Predicate<Player> filter) {
        return Bukkit.getOnlinePlayers().stream().filter(filter).map(Player::getName).toList();
    }
}
