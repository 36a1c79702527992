// Stand-in for Bukkit's Player: prints what it is sent
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

public record Player(String getName, UUID getUniqueId) implements OfflinePlayer {

    /**
     * Prints to System.out instead of sending chat to the player.
     */
    public Player getPlayer() {
        return this;
    }

    public void sendMessage(String message) {
        System.out.println("to " + getName + ": " + message);
    }
}
