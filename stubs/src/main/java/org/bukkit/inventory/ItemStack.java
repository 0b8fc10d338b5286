// Bukkit stand-in
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Meta may be null for any material here, whereas Bukkit gives non-air items a meta.
 */
public record ItemStack(Material getType, ItemMeta getItemMeta) {}
