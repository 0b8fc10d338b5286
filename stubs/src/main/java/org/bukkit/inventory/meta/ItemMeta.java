// Bukkit stand-in
package org.bukkit.inventory.meta;

public record ItemMeta(String getDisplayName) {}
