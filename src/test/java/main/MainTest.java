/*
 * Runs the plugin end to end through the stub Server, feeding console commands as text lines and
 * checking the printed output and the written config.yml. Each test has its own temporary plugins
 * folder, so a run starts with no config unless the test writes one first. Output is captured as
 * UTF-8 through System.out, so assertions match whole lines, colour codes included.
 */
package main;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Scanner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.bukkit.Server;

class MainTest {

    @TempDir
    File plugins;

    /**
     * The names in present are the plugins that the stub reports as installed.
     */
    String run(String lines, String... present) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.run(getClass().getClassLoader(), plugins, new Scanner(lines), present);
        return out.toString("UTF-8");
    }

    String run(String lines) throws Exception {
        return run(lines, "Vault", "ChestShop", "SaneEconomy", "PlotSquared");
    }

    @Test
    void enablePrintsActivation() throws Exception {
        assertEquals("§a[TaxSystem]§cPlugin is activated!\n", run(""));
    }

    @Test
    void firstStartWritesDefaults() throws Exception {
        run("");
        String config = Files.readString(new File(plugins, "TaxSystem/config.yml").toPath());
        assertTrue(config.startsWith("taxes:\n  onchestshopbuy: 15\n  onsaneeconomypay: 1.5\nsquaredplot:\n  moneyonclaim: 500\nmessages:\n"));
        assertTrue(config.endsWith("moneyaccount:\n  name: SC_Staat\n"));
    }

    @Test
    void editedConfigIsUsed() throws Exception {
        new File(plugins, "TaxSystem").mkdirs();
        Files.writeString(new File(plugins, "TaxSystem/config.yml").toPath(), "taxes: {onchestshopbuy: 10}\nmoneyaccount: {name: Bank}");
        // An edited rate of 10 on a sale of 200 must credit 20 to the account named Bank.
        assertTrue(run("give Alice 1000\nsell Alice 200\nbalance Bank").endsWith("Bank: 20.0\n"));
    }

    @Test
    void saleIsTaxed() throws Exception {
        // At the default 15%, a sale of 200 moves 30 from Alice's 1000 to SC_Staat.
        assertTrue(run("give Alice 1000\nsell Alice 200\nbalance Alice\nbalance SC_Staat").endsWith("Alice: 970.0\nSC_Staat: 30.0\n"));
    }

    @Test
    void shopCreatorIsTold() throws Exception {
        assertTrue(run("shop Alice").endsWith("to Alice: §c[Steuersystem]§7Dir werden bei jedem Verkauf, 15% an Steuern abgezogen!\n"));
    }

    @Test
    void payIsCharged() throws Exception {
        assertTrue(run("give Alice 1000\npay Alice 100\nbalance Alice\nbalance SC_Staat").endsWith("verrechnet!\nAlice: 998.5\nSC_Staat: 1.5\n"));
    }

    @Test
    void claimPaysState() throws Exception {
        assertTrue(run("claim Alice\nbalance SC_Staat").endsWith("SC_Staat: 500.0\n"));
    }

    @Test
    void noFeeOnAdminGiveOrShortBalance() throws Exception {
        // Neither the ADMIN_GIVE transaction from give nor paying 990 out of 1000 may change
        // Alice's balance or print anything.
        assertTrue(run("give Alice 1000\npay Alice 990\nbalance Alice").endsWith("activated!\nAlice: 1000.0\n"));
    }

    @Test
    void noEconomyThrows() throws Exception {
        // With Vault absent, each of the three events must end in an IllegalArgumentException,
        // which the console loop prints before going on.
        assertTrue(run("sell Alice 1\npay Alice 1\nclaim Alice", "ChestShop", "SaneEconomy", "PlotSquared").endsWith("activated!\n" + "java.lang.IllegalArgumentException\n".repeat(3)));
    }

    @Test
    void absentPluginGetsNoListener() throws Exception {
        assertTrue(run("claim Alice\nbalance SC_Staat", "Vault", "ChestShop", "SaneEconomy").endsWith("SC_Staat: 0.0\n"));
    }
}
