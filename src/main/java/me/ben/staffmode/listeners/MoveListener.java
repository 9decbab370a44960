/*
 * Cancels each move of a player whose entry in Main.frozen is non-null, so frozen players stay
 * where they are.
 */
package me.ben.staffmode.listeners;

import me.ben.staffmode.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveListener implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		if (Main.frozen.get(e.getPlayer()) != null) {
			e.setCancelled(true);
		}
		
	}

}
