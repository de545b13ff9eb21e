// Stand-in for the Paper server API (org.bukkit), which no registry here serves.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.damage.DamageSource;

public class EntityDamageByBlockEvent extends EntityDamageEvent {
    private final Block damager;

    public EntityDamageByBlockEvent(Block damager, DamageCause cause, DamageSource source) {
        super(cause, source);
        this.damager = damager;
    }

    public Block getDamager() {
        return damager;
    }
}
