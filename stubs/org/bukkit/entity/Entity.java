// Stand-in for the Bukkit API (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public interface Entity {
	Location getLocation();
	boolean teleport(Location location);
	void setVelocity(Vector velocity);
}
