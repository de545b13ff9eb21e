// Stand-in for the Paper server API (org.bukkit), which no registry here serves.
package org.bukkit.inventory.meta;

import net.kyori.adventure.text.Component;

public interface ItemMeta {
    boolean hasDisplayName();

    Component displayName();
}
