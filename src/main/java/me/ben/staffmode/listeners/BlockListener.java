/*
 * Cancels block placing and breaking for any player whose toggled flag is true, so moderation mode
 * cannot change the world.
 */
package me.ben.staffmode.listeners;

import me.ben.staffmode.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockListener implements Listener {
	
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		
		Player player = e.getPlayer();
		
		// Expects a toggled entry for the player; join and enable provide it.
		if (Main.toggled.get(player) == true) {
			e.setCancelled(true);
		}
		
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		
		Player player = e.getPlayer();
		
		if (Main.toggled.get(player) == true) {
			e.setCancelled(true);
		}
		
	}

}
