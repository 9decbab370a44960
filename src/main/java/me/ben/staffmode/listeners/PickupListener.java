/*
 * Cancels item pickup for players in moderation mode, so their inventory holds only the tools
 * handed out by /mod.
 */
package me.ben.staffmode.listeners;

import me.ben.staffmode.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PickupListener implements Listener {
	
	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		
		Player player = e.getPlayer();
		
		if (Main.toggled.get(player) == true) {
			e.setCancelled(true);
		}
		
	}

}
