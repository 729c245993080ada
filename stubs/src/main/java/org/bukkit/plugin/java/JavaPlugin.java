// Stand-in for Bukkit's JavaPlugin (stubs/, see README.md): knows its data folder and config from the moment it is made,
// as the server loading it tells.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final File dataFolder = Bukkit.getServer().getPluginFolder();
    private final File configFile = new File(dataFolder, "config.yml");
    private final Logger logger = new Logger(dataFolder.getName(), null) {
        @Override
        public void log(LogRecord record) { System.out.println("[" + getName() + "] " + record.getMessage()); }
    };
    private Configuration config;

    public void onEnable() {
    }

    public Logger getLogger() { return logger; }

    public Command getCommand(String name) { return Bukkit.getServer().getPluginCommand(name); }

    private InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

    /** The data folder's config.yml, taking what it lacks from the bundled one. */
    public Configuration getConfig() {
        if (config == null) {
            try (InputStream values = configFile.exists() ? Files.newInputStream(configFile.toPath()) : null;
                    InputStream defaults = getResource("config.yml")) {
                Yaml yaml = new Yaml();
                config = new Configuration(values != null ? yaml.<Map<?, ?>>load(values) : null, yaml.<Map<?, ?>>load(defaults));
            } catch (IOException e) {
                // Bukkit logs a config that fails to load and carries on; this stub throws.
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    /** Copies the bundled config.yml to the data folder when none is there. */
    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            try (InputStream in = getResource("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
