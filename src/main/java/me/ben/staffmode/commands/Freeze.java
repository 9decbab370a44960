/*
 * Handles /freeze as a toggle: the named online player is added to the frozen map with the sender
 * as the value, or removed if already present. A newly frozen player gets a framed chat notice.
 */
package me.ben.staffmode.commands;

import me.ben.staffmode.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Freeze implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		if (!(cs instanceof Player)) {
			cs.sendMessage("§4This command can only be used ingame");
			return false;
		}
		
		if (cmd.getName().equalsIgnoreCase("freeze")) {
			Player player = (Player) cs;
			// Exactly one argument is accepted; returning false makes Bukkit also show the
			// command's usage text.
			if (args.length == 0 || args.length > 1) {
				player.sendMessage("§cUsage: /freeze <player>"); return false;
			}
			if (Bukkit.getPlayer(args[0]) == null) {
				player.sendMessage("§cPlayer not found"); return false;
			}
			
			Player target = Bukkit.getPlayer(args[0]);
			// Any stored value means frozen, so running the command again on the same target
			// unfreezes them.
			if (Main.frozen.get(target) != null) {
				Main.frozen.remove(target);
				player.sendMessage("§cPlayer unfrozen");
			} else {
				Main.frozen.put(target, player);
				player.sendMessage("§cPlayer frozen");
				target.sendMessage("§8+§m-----------------------§8+");
				target.sendMessage("§8 ");
				target.sendMessage("§cYou have been frozen by §4" + player.getName());
				target.sendMessage("§8 ");
				target.sendMessage("§cYou have 5 minutes to log onto Teamspeak!");
				target.sendMessage("§8 ");
				target.sendMessage("§8+§m-----------------------§8+");
			}
		}
		
		return true;
	}
	
}
