// Stand-in for the Bukkit API (see README).
package org.bukkit.plugin.java;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

import standin.StandInServer;

public abstract class JavaPlugin implements Plugin {

	/**
	 * Looks up StandInServer's map, not plugin.yml.
	 */
	public PluginCommand getCommand(String name) {
		return StandInServer.current.commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
