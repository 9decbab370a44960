/*
 * On join, seeds the toggled flag as false. If the joining player lacks staffmode.toggle, it hides
 * every online player who is in moderation mode from them.
 */
package me.ben.staffmode.listeners;

import me.ben.staffmode.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		
		Main.toggled.put(player, false);
		
		for (Player pls : Bukkit.getOnlinePlayers()) {
			
			if (!player.hasPermission("staffmode.toggle")) {
				if (Main.toggled.get(pls) == true) {
					player.hidePlayer(pls);
				}
			}
			
		}
		
	}

}
