// Stand-in for Vault's Economy, keeping balances in memory by account name
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Economy {

    private final Map<String, Double> balances = new HashMap<>();

    public void depositPlayer(String name, double amount) {
        balances.merge(name, amount, Double::sum);
    }

    /**
     * Never refuses and can drive a balance below zero, where Vault returns an EconomyResponse
     * that can report failure.
     */
    public void withdrawPlayer(String name, double amount) {
        depositPlayer(name, -amount);
    }

    public void withdrawPlayer(OfflinePlayer player, double amount) {
        withdrawPlayer(player.getName(), amount);
    }

    public double getBalance(String name) {
        return balances.getOrDefault(name, 0.0);
    }

    public double getBalance(OfflinePlayer player) {
        return getBalance(player.getName());
    }
}
