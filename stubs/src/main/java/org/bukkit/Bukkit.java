// Bukkit API stand-in: the server state, set up afresh by reset().
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static List<Player> players;
    private static Map<String, PluginCommand> commands;
    private static PluginManager pluginManager;
    private static BukkitScheduler scheduler;

    public static void reset() {
        players = new ArrayList<>();
        commands = new HashMap<>();
        pluginManager = new PluginManager();
        scheduler = new BukkitScheduler();
    }

    /**
     * Returns the live mutable list, whereas Bukkit returns an unmodifiable view.
     */
    public static List<Player> getOnlinePlayers() { return players; }

    public static Map<String, PluginCommand> getCommands() { return commands; }

    public static PluginManager getPluginManager() { return pluginManager; }

    public static BukkitScheduler getScheduler() { return scheduler; }
}
