// Stand-in for the Bukkit API (see README).
package org.bukkit;

public enum Material {
	AIR, COMPASS, BOOK, BLAZE_ROD, LEVER, DIRT, STONE, DIAMOND_SWORD, IRON_HELMET
}
