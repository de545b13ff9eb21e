// Stand-in for the Paper server API (org.bukkit), which no registry here serves.
package org.bukkit.event.entity;

import org.bukkit.damage.DamageSource;

public class EntityDamageEvent {
    private final DamageCause cause;
    private final DamageSource source;

    public EntityDamageEvent(DamageCause cause, DamageSource source) {
        this.cause = cause;
        this.source = source;
    }

    public DamageCause getCause() {
        return cause;
    }

    public DamageSource getDamageSource() {
        return source;
    }

    public enum DamageCause { BLOCK_EXPLOSION, CONTACT, ENTITY_SWEEP_ATTACK, FALL }
}
