// Stand-in for the Paper server API (org.bukkit), which no registry here serves.
package org.bukkit.damage;

import org.bukkit.NamespacedKey;

public interface DamageType {
    NamespacedKey getKey();
}
