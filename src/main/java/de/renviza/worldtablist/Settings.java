/*
 * Snapshots the configuration into final fields, using defaults for missing keys and translating
 * '&' color codes in messages. A new instance is built on each reload and swapped in whole.
 */
package de.renviza.worldtablist;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public final class Settings {

    public final boolean perWorld;
    public final boolean tabOnly;
    public final boolean adminBypass;
    public final boolean perWorldChat;
    public final boolean chatAdminBypass;
    public final String noPermission;
    public final String reloadSuccess;

    public Settings(FileConfiguration cfg) {
        this.perWorld = cfg.getBoolean("tablist.per-world-separation", true);
        // Only the value "hide" in any case turns tab-only mode off; a missing mode, "tab" or any
        // other value keeps it on.
        this.tabOnly = !"hide".equalsIgnoreCase(cfg.getString("tablist.mode", "tab"));
        this.adminBypass = cfg.getBoolean("tablist.admins-bypass-filter", false);
        this.perWorldChat = cfg.getBoolean("chat.per-world-chat", true);
        this.chatAdminBypass = cfg.getBoolean("chat.admins-bypass-filter", false);
        this.noPermission = color(cfg.getString("messages.no-permission", "&cNo permission."));
        this.reloadSuccess = color(cfg.getString("messages.reload-success", "&aReloaded."));
    }

    private static String color(String s) {
        // Turns '&' codes into section-sign color codes, e.g. "&cNo permission." becomes red text.
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
