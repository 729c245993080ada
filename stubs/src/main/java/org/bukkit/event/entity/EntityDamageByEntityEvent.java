// Stand-in for Bukkit's EntityDamageByEntityEvent (stubs/, see README.md): one entity hits another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

    /**
     * Bukkit exposes this through getDamager; this stub has no getter.
     */
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, Entity entity) {
        super(entity, DamageCause.ENTITY_ATTACK);
        this.damager = damager;
    }
}
