// Stand-in for the Paper server API (org.bukkit), which no registry here serves.
package org.bukkit.entity;

import java.util.UUID;

import net.kyori.adventure.text.Component;

public interface Entity {
    Component customName();

    EntityType getType();

    UUID getUniqueId();
}
