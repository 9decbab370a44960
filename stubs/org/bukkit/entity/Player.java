// Stand-in for the Bukkit API (see README).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	void hidePlayer(Player player);
	void showPlayer(Player player);
	int getFoodLevel();
	void setFoodLevel(int value);
	double getHealth();
	void setHealth(double health);
	void setAllowFlight(boolean flight);
	void setFlying(boolean value);
}
