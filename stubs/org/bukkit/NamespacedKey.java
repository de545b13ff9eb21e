// Stand-in for the Paper server API (org.bukkit), which no registry here serves.
package org.bukkit;

public final class NamespacedKey {
    private final String key;

    public NamespacedKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
