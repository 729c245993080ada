// Stand-in for Bukkit's Configuration (stubs/, see README.md): values read by dotted path, with defaults for those absent.
package org.bukkit.configuration;

import java.util.Map;

public class Configuration {

    private final Map<?, ?> values;
    private final Map<?, ?> defaults;

    public Configuration(Map<?, ?> values, Map<?, ?> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object section, String path) {
        for (String key : path.split("\\.")) {
            section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
        }
        return section;
    }

    /**
     * A missing or non-numeric value throws here, where Bukkit returns 0.
     */
    public int getInt(String path) { return ((Number) get(path)).intValue(); }

    public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }

    /**
     * A missing path gives the text "null" here, where Bukkit gives null.
     */
    public String getString(String path) { return String.valueOf(get(path)); }
}
