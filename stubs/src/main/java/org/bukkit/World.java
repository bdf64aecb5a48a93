// Bukkit API stand-in.
package org.bukkit;

import java.util.UUID;

public record World(String name) {

    /**
     * Derived from the name, so equal names share a UID; server worlds keep a stored UID.
     */
    public UUID getUID() { return UUID.nameUUIDFromBytes(name.getBytes()); }
}
