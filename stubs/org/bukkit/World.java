// Stand-in for the Paper server API (org.bukkit), which no registry here serves.
package org.bukkit;

public interface World {
    Environment getEnvironment();

    String getName();

    enum Environment { NORMAL, NETHER, THE_END, CUSTOM }
}
