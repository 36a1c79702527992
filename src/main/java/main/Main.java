/*
 * Bukkit plugin entry point that looks up the Vault economy, writes default settings on first run,
 * and registers one tax listener for each of ChestShop, SaneEconomy and PlotSquared that is
 * enabled. Each listener gets the shared economy, the collecting account name and its own rate or
 * message from the config before registration, so all fees land in the same account.
 */
package main;

import java.io.File;

import listeners.ChestShop_Listener;
import listeners.PlotSquared_Listener;
import listeners.TransaktionsGebuehr_Listener;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private Economy eco = null;

    public void onEnable(){
        // Runs first so eco is set before the listeners copy it; without Vault or an economy
        // provider eco stays null and each handler throws once it reaches a payment.
        setupEconomy();
        Bukkit.getConsoleSender().sendMessage("§a[TaxSystem]§cPlugin is activated!");
        // Must precede the getConfig reads below so a fresh install sees the defaults.
        createConfig();

        if(this.getServer().getPluginManager().isPluginEnabled("ChestShop")) {

            ChestShop_Listener chestShop_listener = new ChestShop_Listener();
            chestShop_listener.setEco(eco);
            chestShop_listener.setAccount(getConfig().getString("moneyaccount.name"));
            chestShop_listener.setTaxmessage(getConfig().getString("messages.onchestshopcreate"));
            chestShop_listener.setTax(getConfig().getDouble("taxes.onchestshopbuy"));

            this.getServer().getPluginManager().registerEvents(chestShop_listener, this);
        }

        if(this.getServer().getPluginManager().isPluginEnabled("SaneEconomy")) {

            TransaktionsGebuehr_Listener transaktionsGebuehr_listener = new TransaktionsGebuehr_Listener();
            transaktionsGebuehr_listener.setEco(eco);
            transaktionsGebuehr_listener.setAccount(getConfig().getString("moneyaccount.name"));
            transaktionsGebuehr_listener.setTaxmessage(getConfig().getString("messages.onsaneeconomypay"));
            transaktionsGebuehr_listener.setTax(getConfig().getDouble("taxes.onsaneeconomypay"));

            this.getServer().getPluginManager().registerEvents(transaktionsGebuehr_listener, this);
        }

        if(this.getServer().getPluginManager().isPluginEnabled("PlotSquared")){

            PlotSquared_Listener plotSquared_listener = new PlotSquared_Listener();
            plotSquared_listener.setEco(eco);
            plotSquared_listener.setAccount(getConfig().getString("moneyaccount.name"));
            plotSquared_listener.setMoneyonclaim(getConfig().getDouble("squaredplot.moneyonclaim"));

            this.getServer().getPluginManager().registerEvents(plotSquared_listener, this);
        }
    }

    /**
     * Writes defaults only when config.yml is absent, so an existing file is not overwritten;
     * errors during setup are printed and not rethrown.
     */
    public void createConfig(){
        try {
            if (!getDataFolder().exists()) {
                getDataFolder().mkdirs();
            }
            File file = new File(getDataFolder(), "config.yml");
            if (!file.exists()) {
                getLogger().info("Config.yml not found, creating...");
                // Rates are percentages that the listeners divide by 100; the default messages
                // state 15% and 1.5% literally, so they must be edited along with these rates.
                getConfig().set("taxes.onchestshopbuy", 15);
                getConfig().set("taxes.onsaneeconomypay", 1.5);
                getConfig().set("squaredplot.moneyonclaim", 500);
                getConfig().set("messages.onchestshopcreate", "§c[Steuersystem]§7Dir werden bei jedem Verkauf, 15% an Steuern abgezogen!");
                getConfig().set("messages.onsaneeconomypay", "§c[Steuersystem]§7Dir wurden 1.5% Transaktionsgebühr verrechnet!");
                getConfig().set("moneyaccount.name", "SC_Staat");
                saveConfig();
            } else {
                getLogger().info("Config.yml found, loading...");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Returns false and leaves eco null when Vault is missing or no Economy service is registered;
     * onEnable ignores the result.
     */
    private boolean setupEconomy() {
        if(this.getServer().getPluginManager().getPlugin("Vault") == null){
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        eco = rsp.getProvider();
        return true;
    }
}
