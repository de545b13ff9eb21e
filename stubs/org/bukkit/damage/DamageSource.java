// Stand-in for the Paper server API (org.bukkit), which no registry here serves.
package org.bukkit.damage;

public interface DamageSource {
    DamageType getDamageType();
}
