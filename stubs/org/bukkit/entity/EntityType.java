// Stand-in for the Paper server API (org.bukkit), which no registry here serves.
package org.bukkit.entity;

import java.util.Locale;

public enum EntityType {
    PLAYER, WOLF, ZOMBIE;

    public String translationKey() {
        return "entity.minecraft." + name().toLowerCase(Locale.ROOT);
    }
}
