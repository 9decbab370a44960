/*
 * When any player quits, writes their saved game mode, inventory, armour and location back from
 * the shared maps and removes those entries, so a staff member leaves in their normal state.
 */
package me.ben.staffmode.listeners;

import me.ben.staffmode.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {
	
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		
		player.setGameMode(Main.gmode.get(player));
		player.getInventory().setContents(Main.inv.get(player));
		player.getInventory().setArmorContents(Main.armour.get(player));
		player.teleport(Main.location.get(player));
		
		Main.gmode.remove(player);
		Main.inv.remove(player);
		Main.armour.remove(player);
		Main.location.remove(player);
	}

}
