/*
 * Serves the admin command and its completion, both gated on worldtab.admin. A lone reload
 * argument, in any case, reloads the plugin and confirms, while other arguments return false so
 * usage is shown.
 */
package de.renviza.worldtablist;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public final class WorldTabCommand implements CommandExecutor, TabCompleter {

    private final WorldTablist plugin;

    public WorldTabCommand(WorldTablist plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Checked before the arguments, so a sender without permission never gets the usage text.
        if (!sender.hasPermission("worldtab.admin")) {
            sender.sendMessage(plugin.manager().settings().noPermission);
            return true;
        }
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) return false;
        plugin.reload();
        sender.sendMessage(plugin.manager().settings().reloadSuccess);
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Example: a first word "RE" lowercases to "re", a prefix of reload, so it is offered; an
        // empty first word also matches.
        boolean offer = args.length == 1 && sender.hasPermission("worldtab.admin") && "reload".startsWith(args[0].toLowerCase());
        return offer ? List.of("reload") : List.of();
    }
}
