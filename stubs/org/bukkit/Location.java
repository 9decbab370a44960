// Stand-in for the Bukkit API (see README).
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

	private final double x, y, z;
	private final float yaw, pitch;

	public Location(double x, double y, double z, float yaw, float pitch) {
		this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
	}

	public float getYaw() { return yaw; }

	public float getPitch() { return pitch; }

	/** The unit vector along yaw and pitch: yaw 0 looks to +z, yaw 90 to -x, pitch -90 straight up. */
	public Vector getDirection() {
		double y = Math.toRadians(yaw), p = Math.toRadians(pitch);
		return new Vector(-Math.cos(p) * Math.sin(y), -Math.sin(p), Math.cos(p) * Math.cos(y));
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z + " yaw " + yaw + " pitch " + pitch;
	}
}
