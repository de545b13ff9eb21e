// Stand-in for the Paper server API (org.bukkit), which no registry here serves.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR(true), CACTUS(true), DIAMOND_SWORD(false);

    private final boolean block;

    Material(boolean block) {
        this.block = block;
    }

    public boolean isAir() {
        return this == AIR;
    }

    public String translationKey() {
        return (block ? "block" : "item") + ".minecraft." + name().toLowerCase(Locale.ROOT);
    }
}
