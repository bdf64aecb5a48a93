// Stand-in server start, not a Minecraft server: see README.md.
package standin;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main {

    public static void main(String[] args) throws Exception {
        Bukkit.reset();
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) JavaPlugin.load(jar, jar.getParentFile());
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) act(line);
    }

    public static void act(String line) {
        String[] words = line.split(" ", -1);
        try {
            switch (words[0]) {
                case "join" -> {
                    Player player = new Player(words[1], new World(words[2]), words.length > 3 && words[3].equals("op"));
                    Bukkit.getOnlinePlayers().add(player);
                    Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
                }
                case "move" -> {
                    player(words[1]).setWorld(new World(words[2]));
                    Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(player(words[1])));
                }
                case "quit" -> {
                    Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player(words[1])));
                    Bukkit.getOnlinePlayers().remove(player(words[1]));
                }
                case "chat" -> {
                    AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player(words[1]), new LinkedHashSet<>(Bukkit.getOnlinePlayers()));
                    // Fired on the calling thread, while a server usually fires this event
                    // asynchronously.
                    Bukkit.getPluginManager().callEvent(chat);
                    System.out.println(chat.getRecipients().stream().map(Player::getName).toList() + " got <" + words[1] + "> "
                        + line.split(" ", 3)[2]);
                }
                case "cmd", "tab" -> {
                    CommandSender sender = words[1].equals("console") ? new CommandSender("console", true) : player(words[1]);
                    PluginCommand command = Objects.requireNonNull(Bukkit.getCommands().get(words[2]), "no such command");
                    String[] args = Arrays.copyOfRange(words, 3, words.length);
                    if (words[0].equals("cmd")) command.execute(sender, words[2], args);
                    else System.out.println("completions " + command.tabComplete(sender, words[2], args));
                }
                case "tick" -> Bukkit.getScheduler().tick(Long.parseLong(words[1]));
                case "show" -> System.out.println(words[1] + " sees " + player(words[1]).tabList() + ", hides "
                    + player(words[1]).hidden());
                default -> throw new IllegalArgumentException("no such action");
            }
        } catch (RuntimeException e) {
            System.out.println(line + ": " + e.getMessage());
        }
    }

    public static Player player(String name) {
        return Bukkit.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst()
            .orElseThrow(() -> new IllegalArgumentException(name + " is not online"));
    }
}
