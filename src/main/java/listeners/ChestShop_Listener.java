/*
 * Charges a ChestShop tax through a Vault economy: when ChestShop reports currency added to a
 * player, the taxed share is withdrawn from that player and deposited into a named account.
 * Creating a shop sends the player the configured notice. The setters must run before
 * registration, since the handlers read the fields directly.
 */
package listeners;

import com.Acrobot.ChestShop.Events.Economy.CurrencyAddEvent;
import com.Acrobot.ChestShop.Events.ShopCreatedEvent;

import java.math.BigDecimal;
import java.math.MathContext;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ChestShop_Listener implements Listener {

    private Economy eco = null;
    private double tax;
    private String account;
    private String taxmessage;

    @EventHandler
    public void onChestShop_interact(CurrencyAddEvent event){

        BigDecimal taxRate = new BigDecimal(tax, MathContext.DECIMAL64);

        OfflinePlayer player = Bukkit.getOfflinePlayer(event.getTarget());

        if (eco != null) {
            // With a configured tax of 15 the rate is 0.15, so an added amount of 200 moves 30
            // from the player to the account.
            eco.withdrawPlayer(player, event.getAmount().multiply(taxRate).doubleValue());
            eco.depositPlayer(account, event.getAmount().multiply(taxRate).doubleValue());
        }else{
            throw new IllegalArgumentException();
        }
    }

    @EventHandler
    public void onChestShop_Create(ShopCreatedEvent event){
        event.getPlayer().sendMessage(taxmessage);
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
