// Stand-in for the Bukkit API (see README).
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {

	private final HumanEntity entity;
	private int level;

	public FoodLevelChangeEvent(HumanEntity entity, int level) {
		this.entity = entity;
		this.level = level;
	}

	public HumanEntity getEntity() {
		return entity;
	}

	public int getFoodLevel() {
		return level;
	}

	/**
	 * Unlike Bukkit, the level is not clamped to 0 through 20 here.
	 */
	public void setFoodLevel(int level) {
		this.level = level;
	}
}
