/*
 * Pays a fixed sum into a named Vault account whenever a player claims a plot, using the amount
 * and account given through the setters before registration.
 */
package listeners;

import com.plotsquared.bukkit.events.PlayerClaimPlotEvent;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlotSquared_Listener implements Listener {

    private Economy eco = null;
    private double moneyonclaim;
    private String account;

    @EventHandler
    public void onPlot_Buy(PlayerClaimPlotEvent event){
        // The claiming player is not charged here; the sum is deposited with no matching
        // withdrawal.
        if (eco != null)
            eco.depositPlayer(account, moneyonclaim);
        else
            throw new IllegalArgumentException();
    }

    public void setEco(Economy eco) {
        this.eco = eco;
    }

    public void setMoneyonclaim(double moneyonclaim) {
        this.moneyonclaim = moneyonclaim;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
