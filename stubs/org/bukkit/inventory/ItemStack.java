// Stand-in for the Bukkit API (see README).
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta = new Meta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta;
		return true;
	}

	private static class Meta implements ItemMeta {
		private String name;

		public String getDisplayName() { return name; }

		public void setDisplayName(String name) { this.name = name; }

		/**
		 * Lore is discarded here, unlike Bukkit, which stores it in the meta.
		 */
		public void setLore(List<String> lore) { }
	}
}
