// Stand-in for Bukkit's World (stubs/, see README.md): the entities spawned in it, its time, auto-save and game rules.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;

public class World {

    private final String name;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<String, String> gameRules = new HashMap<>();
    private long time;
    private boolean autoSave = true;

    public World(String name) { this.name = name; }

    public String getName() { return name; }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            T entity = type.getDeclaredConstructor().newInstance();
            entity.teleport(location);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Hands back the live list, whereas Bukkit returns a new list.
     */
    public List<Entity> getEntities() { return entities; }

    /**
     * Does nothing here, where Bukkit plays the sound to nearby players.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    public boolean isAutoSave() { return autoSave; }

    public void setAutoSave(boolean autoSave) { this.autoSave = autoSave; }

    public String getGameRuleValue(String rule) { return gameRules.get(rule); }

    public void setGameRuleValue(String rule, String value) { gameRules.put(rule, value); }
}
