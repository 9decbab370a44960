// Stand-in for the Minecraft server (see README): an inventory, a player's own or one made by Bukkit.createInventory.
package standin;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {

	private final String title;
	ItemStack[] items;
	ItemStack[] armour = new ItemStack[4];

	public StandInInventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	/** The item in a slot, AIR where it is empty. */
	ItemStack at(int slot) {
		return items[slot] == null ? new ItemStack(Material.AIR) : items[slot];
	}

	public String getName() {
		return title;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] items) {
		this.items = Arrays.copyOf(items, this.items.length);
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public ItemStack[] getArmorContents() {
		return armour.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		armour = items == null ? new ItemStack[4] : Arrays.copyOf(items, 4);
	}
}
