// Stand-in for a Minecraft server and its console
package org.bukkit;

import com.Acrobot.ChestShop.Events.Economy.CurrencyAddEvent;
import com.Acrobot.ChestShop.Events.ShopCreatedEvent;
import com.plotsquared.bukkit.events.PlayerClaimPlotEvent;
import java.io.File;
import java.lang.reflect.*;
import java.math.BigDecimal;
import java.net.*;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.appledash.saneeconomy.economy.transaction.*;
import org.appledash.saneeconomy.event.SaneEconomyTransactionEvent;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Set<String> plugins = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    final Map<UUID, Player> players = new HashMap<>();

    public Server(String... present) {
        plugins.addAll(List.of(present));
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        URL[] jar = {new File("target/TaxSystem.jar").toURI().toURL()};
        run(new URLClassLoader(jar, Server.class.getClassLoader()), new File("plugins"), new Scanner(System.in), "Vault", "ChestShop", "SaneEconomy", "PlotSquared");
    }

    public static void run(ClassLoader loader, File pluginsFolder, Scanner in, String... present) throws Exception {
        Server server = new Server(present);
        Economy economy = new Economy();
        server.register(Economy.class, economy);
        server.loadPlugin(loader, pluginsFolder);
        while (in.hasNextLine()) {
            String[] word = in.nextLine().split(" ");
            try {
                Player player = word.length > 1 ? server.join(word[1]) : null;
                switch (word[0]) {
                    case "give" -> {
                        economy.depositPlayer(word[1], Double.parseDouble(word[2]));
                        server.callEvent(new SaneEconomyTransactionEvent(new Transaction(() -> null, Double.parseDouble(word[2]), TransactionReason.ADMIN_GIVE)));
                    }
                    case "pay" -> server.callEvent(new SaneEconomyTransactionEvent(new Transaction(() -> player, Double.parseDouble(word[2]), TransactionReason.PLAYER_PAY)));
                    case "sell" -> server.callEvent(new CurrencyAddEvent(new BigDecimal(word[2]), player.getUniqueId()));
                    case "shop" -> server.callEvent(new ShopCreatedEvent(player));
                    case "claim" -> server.callEvent(new PlayerClaimPlotEvent());
                    case "balance" -> System.out.println(word[1] + ": " + economy.getBalance(word[1]));
                    default -> System.out.println("Unknown command: " + word[0]);
                }
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    /**
     * Returns the server itself, unlike Bukkit, whose getPluginManager gives a separate
     * PluginManager, so the plugin's calls land on the methods below.
     */
    public Server getPluginManager() {
        return this;
    }

    public Server getServicesManager() {
        return this;
    }

    public <T> void register(Class<T> service, T provider) {
        services.put(service, new RegisteredServiceProvider<>(provider));
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    public void loadPlugin(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
        plugin.setDataFolder(new File(pluginsFolder, description.get("name")));
        plugins.add(description.get("name"));
        plugin.onEnable();
    }

    /**
     * Gives the plugin's name as a string, not a Plugin object as in Bukkit, or null when the
     * plugin is absent.
     */
    public Object getPlugin(String name) {
        return plugins.contains(name) ? name : null;
    }

    public boolean isPluginEnabled(String name) {
        return plugins.contains(name);
    }

    /**
     * The plugin argument is ignored here, whereas Bukkit records which plugin owns each listener.
     */
    public void registerEvents(Listener listener, Object plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) throws IllegalAccessException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        // A handler's exception reaches the caller here, so the console loop
                        // prints it, whereas Bukkit catches and logs it and goes on to the other
                        // handlers.
                        throw (RuntimeException) e.getCause();
                    }
                }
            }
        }
    }

    public Player join(String name) {
        return players.computeIfAbsent(UUID.nameUUIDFromBytes(name.getBytes()), id -> new Player(name, id));
    }
}
