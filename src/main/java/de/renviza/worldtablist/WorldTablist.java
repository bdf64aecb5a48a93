/*
 * Plugin entry point that wires the scheduler, visibility helper and TabManager together,
 * registers the listeners and the worldtab command, and applies visibility to players already
 * online. reload rebuilds Settings from the reread config and reapplies visibility to everyone.
 */
package de.renviza.worldtablist;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class WorldTablist extends JavaPlugin {

    private TabManager manager;

    @Override
    public void onEnable() {
        // Writes the bundled config only if none exists, so getConfig then reads the user's
        // values.
        saveDefaultConfig();
        Scheduler scheduler = new Scheduler(this);
        Visibility visibility = new Visibility(this);
        manager = new TabManager(scheduler, visibility, new Settings(getConfig()));

        Bukkit.getPluginManager().registerEvents(new TabListener(manager), this);
        Bukkit.getPluginManager().registerEvents(new ChatListener(manager), this);

        PluginCommand cmd = getCommand("worldtab");
        if (cmd != null) {
            WorldTabCommand handler = new WorldTabCommand(this);
            cmd.setExecutor(handler);
            cmd.setTabCompleter(handler);
        }

        if (manager.settings().tabOnly && !visibility.tabOnlySupported()) {
            getLogger().info("Tab-only mode is not available on this server, players are hidden instead.");
        }

        manager.refreshAll();
        // Players already online receive no join event, so their world polling loop starts here.
        for (Player p : Bukkit.getOnlinePlayers()) manager.watch(p);
    }

    public void reload() {
        reloadConfig();
        manager.setSettings(new Settings(getConfig()));
        manager.refreshAll();
    }

    public TabManager manager() { return manager; }
}
