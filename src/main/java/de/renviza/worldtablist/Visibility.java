/*
 * Changes whether one player sees another. It prefers listPlayer and unlistPlayer, looked up
 * reflectively, which touch only the tab list, and falls back to showPlayer or hidePlayer when
 * those methods are absent or a call fails.
 */
package de.renviza.worldtablist;

import java.lang.reflect.Method;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class Visibility {

    private final Plugin plugin;
    private Method unlist;
    private Method list;

    public Visibility(Plugin plugin) {
        this.plugin = plugin;
        try {
            unlist = Player.class.getMethod("unlistPlayer", Player.class);
            list = Player.class.getMethod("listPlayer", Player.class);
        } catch (NoSuchMethodException e) {
            unlist = null;
            list = null;
        }
    }

    public boolean tabOnlySupported() {
        return unlist != null;
    }

    /** Sets whether the viewer sees the target. In tab-only mode only the tab-list entry changes, else the target is shown or hidden. */
    public void apply(Player viewer, Player target, boolean visible, boolean tabOnly) {
        if (viewer.equals(target)) return;
        // The target is shown first so an earlier hidePlayer is undone, then listed or unlisted; a
        // hidden target outside tab-only mode skips this path.
        if ((tabOnly || visible) && unlist != null) {
            try {
                viewer.showPlayer(plugin, target);
                (visible ? list : unlist).invoke(viewer, target);
                return;
            } catch (ReflectiveOperationException e) {
                plugin.getLogger().warning("Tab-only mode failed, using hide: " + e.getMessage());
                // Clearing unlist disables the tab-only path for every later call, and this call
                // falls through to show or hide.
                unlist = null;
            }
        }
        if (visible) viewer.showPlayer(plugin, target);
        else viewer.hidePlayer(plugin, target);
    }
}
