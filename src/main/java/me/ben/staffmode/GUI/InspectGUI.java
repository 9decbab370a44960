/*
 * Opens, for a staff player, a 54-slot copy of a target player's inventory: contents keep their
 * slot numbers, armour goes to the bottom row, and slot 53 gets a named blaze rod button. All the
 * work happens in the constructor.
 */
package me.ben.staffmode.GUI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InspectGUI {
	
	public InspectGUI(Player staff, Player target) {
		Inventory inv = Bukkit.createInventory(null, 54, "§8Inspect " + target.getName());
		
		ItemStack[] items = target.getInventory().getContents();
		for (int i = 0; i < items.length; i++) {
			inv.setItem(i, items[i]);
		}
		
		ItemStack[] armour = target.getInventory().getArmorContents();
		// Armour begins at slot 45, so four pieces fill 45 to 48 and stay clear of the button at
		// 53.
		for (int i = 0; i < armour.length; i++) {
			inv.setItem(45 + i, armour[i]);
		}
		
		ItemStack freeze = new ItemStack(Material.BLAZE_ROD);
		ItemMeta freezem = freeze.getItemMeta();
		freezem.setDisplayName("§6Freeze " + target.getName());
		List<String> freezel = new ArrayList<String>();
		freezel.add("§7Click to freeze this player");
		freezem.setLore(freezel);
		freeze.setItemMeta(freezem);
		
		inv.setItem(53, freeze);
		
		staff.openInventory(inv);
	}

}
