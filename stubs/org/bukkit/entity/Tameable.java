// Stand-in for the Paper server API (org.bukkit), which no registry here serves.
package org.bukkit.entity;

public interface Tameable extends Entity {
    AnimalTamer getOwner();

    boolean isTamed();
}
