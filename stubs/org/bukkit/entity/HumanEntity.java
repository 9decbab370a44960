// Stand-in for the Bukkit API (see README).
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity {
	String getName();
	PlayerInventory getInventory();
	ItemStack getItemInHand();
	GameMode getGameMode();
	void setGameMode(GameMode mode);
	InventoryView openInventory(Inventory inventory);
}
