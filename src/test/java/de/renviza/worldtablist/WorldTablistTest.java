package de.renviza.worldtablist;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;
import standin.Main;

public class WorldTablistTest {

    /** Plays typed actions, checks the lines "> " they print; adds "load", "config YAML", "silent NAME WORLD". */
    private void play(String session) throws Exception {
        Bukkit.reset();
        Path plugins = Files.createTempDirectory(Path.of("target"), session);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder expected = new StringBuilder();
        System.setOut(new PrintStream(out, true, UTF_8));
        for (String line : Files.readAllLines(Path.of("src/test/resources", session + ".txt"))) {
            String[] words = line.split(" ");
            switch (words[0]) {
                case ">" -> expected.append(line.substring(2)).append('\n');
                case "load" -> JavaPlugin.load(new File("target/classes"), plugins.toFile());
                // substring(7) drops "config ", so "config a: 1" writes "a: 1", replacing the
                // whole file.
                case "config" -> Files.writeString(plugins.resolve("WorldTablist/config.yml"), line.substring(7));
                // Changes the world without firing a world-change event.
                case "silent" -> Main.player(words[1]).setWorld(new World(words[2]));
                default -> Main.act(line);
            }
        }
        assertEquals(expected.toString(), out.toString(UTF_8));
    }

    @Test
    public void start() throws Exception {
        play("start");
    }

    @Test
    public void perWorldTabList() throws Exception {
        play("tab");
    }

    @Test
    public void perWorldChat() throws Exception {
        play("chat");
    }

    @Test
    public void reloadCommand() throws Exception {
        play("reload");
    }
}
