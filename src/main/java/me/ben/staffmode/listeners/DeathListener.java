/*
 * When a player in moderation mode dies, keeps their inventory and drops nothing, and sets health
 * and food to 20. It also puts the four moderation tools back in hotbar slots 0 to 3 and hides the
 * player again from every online player without staffmode.toggle. The item setup repeats the one
 * in the /mod command, so names, lore and slots have to be changed in both places.
 */
package me.ben.staffmode.listeners;

import java.util.ArrayList;
import java.util.List;

import me.ben.staffmode.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DeathListener implements Listener {
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		
		Player player = e.getEntity();
		
		if (Main.toggled.get(player) == true) {
			
			// Clearing the drops and keeping the inventory together stop the tools from landing on
			// the ground, while the staff member keeps them.
			e.getDrops().clear();
			e.setKeepInventory(true);
			player.setHealth(20);
			player.setFoodLevel(20);
			
			ItemStack compass = new ItemStack(Material.COMPASS);
			ItemMeta compassm = compass.getItemMeta();
			compassm.setDisplayName("§4Boost");
			List<String> compassl = new ArrayList<String>();
			compassl.add("§7Right click to get a little boost");
			compassm.setLore(compassl);
			compass.setItemMeta(compassm);
			
			
			ItemStack rtp = new ItemStack(Material.BOOK);
			ItemMeta rtpm = rtp.getItemMeta();
			rtpm.setDisplayName("§4Random Teleport");
			List<String> rtpl = new ArrayList<String>();
			rtpl.add("§7Right click to teleport to a random player");
			rtpm.setLore(rtpl);
			rtp.setItemMeta(rtpm);
			
			
			ItemStack invcheck = new ItemStack(Material.BLAZE_ROD);
			ItemMeta invcheckm = invcheck.getItemMeta();
			invcheckm.setDisplayName("§6Inspect Inventory");
			List<String> invcheckl = new ArrayList<String>();
			invcheckl.add("§7Right click a player to view their inventory");
			invcheckm.setLore(invcheckl);
			invcheck.setItemMeta(invcheckm);
			
			
			ItemStack freeze = new ItemStack(Material.LEVER);
			ItemMeta freezem = freeze.getItemMeta();
			freezem.setDisplayName("§6Freeze");
			List<String> freezel = new ArrayList<String>();
			freezel.add("§7Right click a player to freeze them");
			freezem.setLore(freezel);
			freeze.setItemMeta(freezem);
			
			
			player.getInventory().setItem(0, compass);
			player.getInventory().setItem(1, invcheck);
			player.getInventory().setItem(2, rtp);
			player.getInventory().setItem(3, freeze);
			
			
			
			// Hiding is applied again so the staff member stays invisible to players lacking the
			// permission.
			for (Player pls : Bukkit.getOnlinePlayers()) {
				
				if (!pls.hasPermission("staffmode.toggle")) {
					pls.hidePlayer(player);
				}
				
			}
			
		}
		
	}

}
