/*
 * Handles the moderation tools and the freeze restrictions on clicks. Frozen players have their
 * interactions and inventory clicks cancelled. Staff in moderation mode act through the material
 * of the held item: the compass gives a boost, the book teleports at random, and the blaze rod or
 * lever used on a player inspects or freezes them. Inventories whose title contains "Inspect" are
 * read-only, and clicking a blaze rod inside one freezes the inspected player.
 */
package me.ben.staffmode.listeners;

import java.util.ArrayList;
import java.util.Random;

import me.ben.staffmode.GUI.InspectGUI;
import me.ben.staffmode.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class ClickListener implements Listener {

@EventHandler
public void onInteract(PlayerInteractEvent e) {
		
		Player player = e.getPlayer();
		
		// The event is cancelled but the method does not return, so the right-click checks below
		// still run for a frozen player.
		if (Main.frozen.get(player) != null) {
			e.setCancelled(true);
		}
		
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {
			
			if (Main.toggled.get(player) == false) {
				return;
			}
				
			if (player.getItemInHand().getType() == Material.COMPASS) {
				Vector vector = player.getLocation().getDirection();
				// The launch velocity is the look direction scaled by 5: looking level along +x
				// gives (5, 0, 0).
				vector = vector.multiply(5);
				player.setVelocity(vector);
			}
			
			if (player.getItemInHand().getType() == Material.BOOK) {
			    ArrayList<Player> players = new ArrayList<>();

			    for (Player pls : Bukkit.getOnlinePlayers()) {
			        players.add(pls);
			    }

			    // never pick the staff member themselves
			    players.remove(player);
			    // With only the staff member online the list is empty, and nextInt(0) would throw,
			    // so nothing happens.
			    if (players.isEmpty()) {
			        return;
			    }

			    Player randomPlayer = players.get(new Random().nextInt(players.size()));

			    player.teleport(randomPlayer.getLocation());
			    player.sendMessage("§cTeleported to " + randomPlayer.getName());
			    players.clear();
				return;
			}
		
		}
		
	}


@EventHandler
public void onClick(InventoryClickEvent e) {
	
	Player player = (Player)e.getWhoClicked();
	
	if (Main.frozen.get(player) != null) {
		e.setCancelled(true);
	}
	
	// The target name comes from the title: "Inspect PlayerOne" loses "Inspect " and any colour
	// codes, giving "freeze PlayerOne", which runs as the clicker.
	if (e.getInventory().getName().contains("Inspect") && e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.BLAZE_ROD) {
		e.setCancelled(true);
		Bukkit.dispatchCommand(player, "freeze " + ChatColor.stripColor(e.getInventory().getName().replace("Inspect ", "")));
	}
	
	if (e.getInventory().getName().contains("Inspect")) {
		e.setCancelled(true);
	}
	
	// Staff in moderation mode cannot move the tools in their own inventory.
	if (e.getClickedInventory() == player.getInventory()) {
		if (Main.toggled.get(player) == true) {
			e.setCancelled(true);
		}
	}

}

	@EventHandler
	public void onInteractEntity(PlayerInteractEntityEvent event) {
	    if(event.getRightClicked() instanceof Player) {
	        Player target = (Player) event.getRightClicked();
	        
	    	if (Main.toggled.get(event.getPlayer()) == false) {
				return;
			}
	        
	        // The held item decides the action; the freeze dispatch goes through Freeze's own
	        // checks and toggles exactly as typing the command does.
	        if (event.getPlayer().getItemInHand().getType() == Material.BLAZE_ROD) {
	        	new InspectGUI(event.getPlayer(), target);
	        }
	        
	        if (event.getPlayer().getItemInHand().getType() == Material.LEVER) {
	        	Bukkit.dispatchCommand(event.getPlayer(), "freeze " + target.getName());
	        }
	        
	    }

	}

}
