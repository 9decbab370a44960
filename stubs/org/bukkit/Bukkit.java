// Stand-in for the Bukkit API (see README).
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import standin.StandInInventory;
import standin.StandInServer;

public final class Bukkit {

	public static PluginManager getPluginManager() {
		return StandInServer.current;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return StandInServer.current.players.values();
	}

	public static Player getPlayer(String name) {
		return StandInServer.current.players.get(name);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return StandInServer.current.dispatch(sender, commandLine);
	}

	/**
	 * Unlike Bukkit, the owner is dropped and the size need not be a multiple of 9.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(size, title);
	}
}
