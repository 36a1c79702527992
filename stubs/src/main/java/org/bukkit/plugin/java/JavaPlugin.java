// Stand-in for Bukkit's JavaPlugin and its FileConfiguration of config.yml
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final FileConfiguration config = new FileConfiguration();
    private File dataFolder;

    public abstract void onEnable();

    public void setDataFolder(File dataFolder) throws IOException {
        this.dataFolder = dataFolder;
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            config.root.putAll(new Yaml().load(Files.readString(file.toPath())));
        }
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return Logger.getLogger(dataFolder.getName());
    }

    public FileConfiguration getConfig() {
        return config;
    }

    /**
     * Write errors are thrown here, whereas Bukkit's saveConfig catches and logs them.
     */
    public void saveConfig() throws IOException {
        Files.writeString(new File(dataFolder, "config.yml").toPath(), new Yaml().dumpAsMap(config.root));
    }

    public static class FileConfiguration {

        private final Map<String, Map<String, Object>> root = new LinkedHashMap<>();

        /**
         * Only two-part paths such as taxes.onchestshopbuy work here, whereas Bukkit accepts paths
         * of any depth.
         */
        public void set(String path, Object value) {
            String[] keys = path.split("\\.");
            root.computeIfAbsent(keys[0], key -> new LinkedHashMap<>()).put(keys[1], value);
        }

        private Object get(String path) {
            String[] keys = path.split("\\.");
            return root.getOrDefault(keys[0], Map.of()).get(keys[1]);
        }

        public String getString(String path) {
            return Objects.toString(get(path), null);
        }

        public double getDouble(String path) {
            return get(path) instanceof Number number ? number.doubleValue() : 0;
        }
    }
}
