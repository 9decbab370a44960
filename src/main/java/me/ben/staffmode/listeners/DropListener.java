/*
 * Stops players in moderation mode from dropping items, which keeps the staff tools in their
 * inventory.
 */
package me.ben.staffmode.listeners;

import me.ben.staffmode.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropListener implements Listener {
	
	/**
	 * HIGHEST priority makes this run after lower-priority handlers, and ignoreCancelled skips
	 * events that are already cancelled.
	 */
	@EventHandler(ignoreCancelled=true, priority=EventPriority.HIGHEST)
	public void onDrop(PlayerDropItemEvent e) {
		
		Player player = e.getPlayer();
		
		if (Main.toggled.get(player) == true) {
			e.setCancelled(true);
		}
		
	}

}
