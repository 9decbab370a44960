// Stand-in for the Bukkit API (see README).
package org.bukkit.inventory;

public interface Inventory {
	String getName();
	ItemStack[] getContents();
	void setContents(ItemStack[] items);
	void setItem(int index, ItemStack item);
	void clear();
}
