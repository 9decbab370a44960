/*
 * Holds the plugin's shared state and sets it up: static per-player maps that the command
 * executors and listeners read and write directly. Entering moderation mode saves a player's game
 * mode, inventory, armour, location, health and food into these maps. Leaving the mode, quitting
 * or shutting the plugin down writes them back. The toggled map is the flag every listener checks
 * before blocking building, dropping, pickup, damage and hunger, and frozen links each frozen
 * player to the staff member who froze them.
 */
package me.ben.staffmode;

import java.util.HashMap;

import me.ben.staffmode.commands.Freeze;
import me.ben.staffmode.commands.ToggleStaff;
import me.ben.staffmode.listeners.BlockListener;
import me.ben.staffmode.listeners.ClickListener;
import me.ben.staffmode.listeners.DeathListener;
import me.ben.staffmode.listeners.DropListener;
import me.ben.staffmode.listeners.FoodDamage;
import me.ben.staffmode.listeners.JoinListener;
import me.ben.staffmode.listeners.MoveListener;
import me.ben.staffmode.listeners.PickupListener;
import me.ben.staffmode.listeners.QuitListener;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Values saved when a player enters moderation mode; each entry is removed again once it has
	 * been written back.
	 */
	public static HashMap<Player, GameMode> gmode = new HashMap<>();
	public static HashMap<Player, ItemStack[]> inv = new HashMap<>();
	public static HashMap<Player, ItemStack[]> armour = new HashMap<>();
	public static HashMap<Player, Integer> food = new HashMap<>();
	public static HashMap<Player, Double> health = new HashMap<>();
	public static HashMap<Player, Location> location = new HashMap<>();
	/**
	 * True while the player is in moderation mode; join and enable seed false so that listener
	 * lookups find an entry.
	 */
	public static HashMap<Player, Boolean> toggled = new HashMap<>();
	/**
	 * Key is the frozen player and value is the staff member who froze them; a present key means
	 * frozen.
	 */
	public static HashMap<Player, Player> frozen = new HashMap<>();

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new ClickListener(), this);
		Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
		Bukkit.getPluginManager().registerEvents(new MoveListener(), this);
		Bukkit.getPluginManager().registerEvents(new QuitListener(), this);
		Bukkit.getPluginManager().registerEvents(new FoodDamage(), this);
		Bukkit.getPluginManager().registerEvents(new BlockListener(), this);
		Bukkit.getPluginManager().registerEvents(new DeathListener(), this);
		Bukkit.getPluginManager().registerEvents(new DropListener(), this);
		Bukkit.getPluginManager().registerEvents(new PickupListener(), this);
		// getCommand returns null for a name not declared in the plugin descriptor, so both
		// commands must be declared there.
		getCommand("mod").setExecutor(new ToggleStaff());
		getCommand("freeze").setExecutor(new Freeze());

		// Players already online when the plugin is enabled get no join event, so their flag is
		// seeded here.
		for (Player player : Bukkit.getOnlinePlayers()) {
			toggled.put(player, false);
		}
	}
	
	@Override
	public void onDisable() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (toggled.get(player)) {
				
				// Writes back every saved value and removes the entries, then shows the player to
				// everyone again.
				player.setGameMode(gmode.get(player));
				player.getInventory().setContents(inv.get(player));
				player.getInventory().setArmorContents(armour.get(player));
				player.teleport(location.get(player));
				player.setHealth(health.get(player));
				player.setFoodLevel(food.get(player));
				
				food.remove(player);
				health.remove(player);
				gmode.remove(player);
				inv.remove(player);
				armour.remove(player);
				location.remove(player);
				toggled.remove(player);
				player.setFlying(false);
				player.setAllowFlight(false);
				for (Player pls : Bukkit.getOnlinePlayers()) {
					pls.showPlayer(player);
				}
			}
		}
	}
	
	

}
