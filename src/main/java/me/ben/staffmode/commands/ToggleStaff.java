/*
 * Implements /mod, which switches the sender into or out of moderation mode. Entering saves the
 * player's game mode, inventory, armour, location, food and health in the shared maps in Main. It
 * then clears the inventory and armour, sets health and food to 20, puts four tool items in hotbar
 * slots 0 to 3, turns on flight and hides the player from everyone lacking the staffmode.toggle
 * permission. Leaving reads the same maps back, removes the entries and shows the player to
 * everyone. The listeners recognise the tools only by material, so the names and lore are for
 * display.
 */
package me.ben.staffmode.commands;

import java.util.ArrayList;
import java.util.List;

import me.ben.staffmode.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ToggleStaff implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (!(cs instanceof Player)) {
			cs.sendMessage("§4This command can only be used ingame");
			return false;
		}
		
		if (cmd.getName().equalsIgnoreCase("mod")) {
			Player player = (Player) cs;
			// Only holders of staffmode.toggle may use the command; the same permission decides
			// who can still see a hidden staff member.
			if (!player.hasPermission("staffmode.toggle")) {
				player.sendMessage("§cYou do not have permission to use this command");
				return false;
			}
			
			// Hides the sender from every online player without the permission; the leaving branch
			// below shows them to everyone again.
			for (Player pls : Bukkit.getOnlinePlayers()) {
				
				if (!pls.hasPermission("staffmode.toggle")) {
					pls.hidePlayer(player);
				}
				
			}
			
			// Path for a player with no toggled entry at all; join and plugin enable normally seed
			// false, so the usual entering path is the one further down.
			if (Main.toggled.get(player) == null) {
				Main.toggled.put(player, true);
				Main.gmode.put(player, player.getGameMode());
				Main.inv.put(player, player.getInventory().getContents());
				Main.armour.put(player, player.getInventory().getArmorContents());
				Main.location.put(player, player.getLocation());
				Main.food.put(player, player.getFoodLevel());
				Main.health.put(player, player.getHealth());
				// The values are saved before the inventory is cleared; clearing first would store
				// an empty inventory.
				player.getInventory().clear();
				player.getInventory().setArmorContents(null);
				// Health and food are set to 20 so the mode starts at full values; the real values
				// are kept in the health and food maps.
				player.setHealth(20);
				player.setFoodLevel(20);
				
				ItemStack compass = new ItemStack(Material.COMPASS);
				ItemMeta compassm = compass.getItemMeta();
				compassm.setDisplayName("§4Boost");
				List<String> compassl = new ArrayList<String>();
				compassl.add("§7Right click to get a little boost");
				compassm.setLore(compassl);
				compass.setItemMeta(compassm);
				
				
				ItemStack rtp = new ItemStack(Material.BOOK);
				ItemMeta rtpm = rtp.getItemMeta();
				rtpm.setDisplayName("§4Random Teleport");
				List<String> rtpl = new ArrayList<String>();
				rtpl.add("§7Right click to teleport to a random player");
				rtpm.setLore(rtpl);
				rtp.setItemMeta(rtpm);
				
				
				ItemStack invcheck = new ItemStack(Material.BLAZE_ROD);
				ItemMeta invcheckm = invcheck.getItemMeta();
				invcheckm.setDisplayName("§6Inspect Inventory");
				List<String> invcheckl = new ArrayList<String>();
				invcheckl.add("§7Right click a player to view their inventory");
				invcheckm.setLore(invcheckl);
				invcheck.setItemMeta(invcheckm);
				
				
				ItemStack freeze = new ItemStack(Material.LEVER);
				ItemMeta freezem = freeze.getItemMeta();
				freezem.setDisplayName("§6Freeze");
				List<String> freezel = new ArrayList<String>();
				freezel.add("§7Right click a player to freeze them");
				freezem.setLore(freezel);
				freeze.setItemMeta(freezem);
				
				
				// The slots hold the materials the listeners react to: the compass boosts, the
				// blaze rod inspects, the book teleports at random and the lever freezes.
				player.getInventory().setItem(0, compass);
				player.getInventory().setItem(1, invcheck);
				player.getInventory().setItem(2, rtp);
				player.getInventory().setItem(3, freeze);
				
				player.setAllowFlight(true);
				player.setFlying(true);
				
				player.sendMessage("§cModeration mode toggled: §aOn");
			}
			
			// Leaving moderation mode: the flag is set to false rather than removed, so listeners
			// still find an entry, then each saved value is written back and its map entry
			// removed.
			if (Main.toggled.get(player) == true) {
				player.getInventory().clear();
				Main.toggled.put(player, false);
				player.setGameMode(Main.gmode.get(player));
				player.getInventory().setContents(Main.inv.get(player));
				player.getInventory().setArmorContents(Main.armour.get(player));
				player.teleport(Main.location.get(player));
				player.setHealth(Main.health.get(player));
				player.setFoodLevel(Main.food.get(player));
				Main.food.remove(player);
				Main.health.remove(player);
				Main.gmode.remove(player);
				Main.inv.remove(player);
				Main.armour.remove(player);
				Main.location.remove(player);
				
				player.setFlying(false);
				player.setAllowFlight(false);
				
				player.sendMessage("§cModeration mode toggled: §aOff");
				// Shows the player again to every online player, including those who lack the
				// permission.
				for (Player pls : Bukkit.getOnlinePlayers()) {
					
					pls.showPlayer(player);
					
				}
				return false;
			}
			
			// Usual entering path, reached when toggled is false: the same saving and setup as the
			// branch above.
			Main.toggled.put(player, true);
			Main.gmode.put(player, player.getGameMode());
			Main.inv.put(player, player.getInventory().getContents());
			Main.armour.put(player, player.getInventory().getArmorContents());
			Main.location.put(player, player.getLocation());
			Main.food.put(player, player.getFoodLevel());
			Main.health.put(player, player.getHealth());
			
			player.getInventory().clear();
			player.getInventory().setArmorContents(null);
			player.setHealth(20);
			player.setFoodLevel(20);
			ItemStack compass = new ItemStack(Material.COMPASS);
			ItemMeta compassm = compass.getItemMeta();
			compassm.setDisplayName("§4Boost");
			List<String> compassl = new ArrayList<String>();
			compassl.add("§7Right click to get a little boost");
			compassm.setLore(compassl);
			compass.setItemMeta(compassm);
			
			
			ItemStack rtp = new ItemStack(Material.BOOK);
			ItemMeta rtpm = rtp.getItemMeta();
			rtpm.setDisplayName("§4Random Teleport");
			List<String> rtpl = new ArrayList<String>();
			rtpl.add("§7Right click to teleport to a random player");
			rtpm.setLore(rtpl);
			rtp.setItemMeta(rtpm);
			
			
			ItemStack invcheck = new ItemStack(Material.BLAZE_ROD);
			ItemMeta invcheckm = invcheck.getItemMeta();
			invcheckm.setDisplayName("§6Inspect Inventory");
			List<String> invcheckl = new ArrayList<String>();
			invcheckl.add("§7Right click a player to view their inventory");
			invcheckm.setLore(invcheckl);
			invcheck.setItemMeta(invcheckm);
			
			
			ItemStack freeze = new ItemStack(Material.LEVER);
			ItemMeta freezem = freeze.getItemMeta();
			freezem.setDisplayName("§6Freeze");
			List<String> freezel = new ArrayList<String>();
			freezel.add("§7Right click a player to freeze them");
			freezem.setLore(freezel);
			freeze.setItemMeta(freezem);
			
			
			player.getInventory().setItem(0, compass);
			player.getInventory().setItem(1, invcheck);
			player.getInventory().setItem(2, rtp);
			player.getInventory().setItem(3, freeze);
			
			player.sendMessage("§cModeration mode toggled: §aOn");
			
			// Flight is allowed before flying is turned on, because Bukkit rejects setFlying(true)
			// without allowFlight.
			player.setAllowFlight(true);
			player.setFlying(true);
			
			// Second hide pass, so the new staff member is hidden from every player lacking
			// staffmode.toggle.
			for (Player pls : Bukkit.getOnlinePlayers()) {
				
				if (!pls.hasPermission("staffmode.toggle")) {
					pls.hidePlayer(player);
				}
				
			}
			
		}
		
		return false;
	}

}
