/*
 * Takes a fee on SaneEconomy player-to-player payments: for each PLAYER_PAY transaction the sender
 * is charged the configured fraction of the amount and sent a message, and the fee is deposited
 * into a named Vault account. Other transaction reasons pass untouched, and the setters must run
 * before registration.
 */
package listeners;

import net.milkbowl.vault.economy.Economy;

import org.appledash.saneeconomy.economy.transaction.Transaction;
import org.appledash.saneeconomy.economy.transaction.TransactionReason;
import org.appledash.saneeconomy.event.SaneEconomyTransactionEvent;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class TransaktionsGebuehr_Listener implements Listener {

    private Economy eco = null;
    private double tax;
    private String account;
    private String taxmessage;

    @EventHandler
    public void onTransaction(SaneEconomyTransactionEvent event) {

        // Checks that SaneEconomy is loaded before using its transaction types; otherwise it only
        // logs a console notice.
        if (Bukkit.getServer().getPluginManager().getPlugin("SaneEconomy") != null) {
            Transaction transaction = event.getTransaction();
            if (transaction.getReason() == TransactionReason.PLAYER_PAY) {
                OfflinePlayer offlinePlayer = transaction.getSender().tryCastToPlayer();

                if (eco == null) throw new IllegalArgumentException();

                // skip the fee if the sender cannot cover payment plus tax
                if (eco.getBalance(offlinePlayer) < transaction.getAmount() + (transaction.getAmount() * tax)) {
                    return;
                }

                // With tax 1.5 stored as 0.015 and a payment of 200, the fee is 3, and the sender
                // needs a balance of at least 203.
                eco.withdrawPlayer(offlinePlayer.getName(), transaction.getAmount() * tax);
                offlinePlayer.getPlayer().sendMessage(taxmessage);

                eco.depositPlayer(account, transaction.getAmount() * tax);
            }
        } else {
            Bukkit.getConsoleSender().sendMessage("§cBitte SaneEconomy für zusätzliche Funktionen verwenden, oder Developer für Implementierung bitten!");
        }
    }

    // configured as a percentage, stored as a fraction
    public void setTax(double tax) {
        this.tax = tax / 100;
    }

    public void setEco(Economy eco) {
        this.eco = eco;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setTaxmessage(String taxmessage) {
        this.taxmessage = taxmessage;
    }
}
