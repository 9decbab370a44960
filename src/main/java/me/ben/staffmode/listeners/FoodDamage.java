/*
 * Protects players in moderation mode from hunger, all damage and mob targeting by cancelling each
 * matching event when their toggled flag is true.
 */
package me.ben.staffmode.listeners;

import me.ben.staffmode.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodDamage implements Listener {
	
	@EventHandler
	public void onFeed(FoodLevelChangeEvent e) {
		Player player = (Player)e.getEntity();
		
		if (Main.toggled.get(player) == true) {
			e.setCancelled(true);
			// Besides cancelling, the new level is set to 20 so the event carries a full value.
			e.setFoodLevel(20);
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (!(e.getEntity() instanceof Player)) return;
		Player player = (Player)e.getEntity();
		if (Main.toggled.get(player) == true) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDamageByEntity(EntityDamageByEntityEvent e) {
		if (!(e.getEntity() instanceof Player)) return;
		Player player = (Player)e.getEntity();
		if (Main.toggled.get(player) == true) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onTarget(EntityTargetEvent e) {
		// Only player targets are checked; cancelling stops the mob from taking a staff member in
		// moderation mode as its target.
		if (!(e.getTarget() instanceof Player)) return;
		Player player = (Player)e.getTarget();
		if (Main.toggled.get(player) == true) {
			e.setCancelled(true);
		}
	}

}
