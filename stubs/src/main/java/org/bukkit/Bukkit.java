// Stand-in for Bukkit's static access to the server
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * An unknown id gives null here, unlike Bukkit, which always returns an OfflinePlayer.
     */
    public static OfflinePlayer getOfflinePlayer(UUID id) {
        return server.players.get(id);
    }

    public static CommandSender getConsoleSender() {
        return System.out::println;
    }
}
