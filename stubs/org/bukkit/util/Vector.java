// Stand-in for the Bukkit API (see README).
package org.bukkit.util;

public class Vector {

	private final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x; this.y = y; this.z = z;
	}

	public Vector multiply(double m) {
		return new Vector(x * m, y * m, z * m);
	}

	/**
	 * Rounded and space-separated; Bukkit joins the raw parts with commas.
	 */
	@Override
	public String toString() {
		return r(x) + " " + r(y) + " " + r(z);
	}

	private static double r(double d) {
		return Math.round(d * 100) / 100.0 + 0.0;
	}
}
