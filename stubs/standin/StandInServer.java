// Stand-in for the Minecraft server (see README): loads the plug-in named by plugin.yml, passes it events and commands,
// and reads console lines from standard input. No world, blocks, scheduler, permission files or network; one mob.
package standin;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {

	public static StandInServer current;

	public final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<SimpleEntry<Listener, Method>> handlers = new ArrayList<>();
	private final PrintStream out;
	private JavaPlugin plugin;

	private final Entity mob = new Entity() {
		public Location getLocation() { return null; }
		public boolean teleport(Location location) { return false; }
		public void setVelocity(Vector velocity) { }
	};

	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { tell("CONSOLE", message); }
		public String getName() { return "CONSOLE"; }
		public boolean hasPermission(String name) { return true; }
	};

	public StandInServer(PrintStream out) {
		this.out = out;
		current = this;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		server.enable();
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine() && server.line(in.nextLine())) {
		}
	}

	/** Loads the plug-in and its commands and enables it, as a server does. */
	public void enable() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand((String) name));
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		out.println("Enabled " + yml.get("name"));
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
		handlers.sort(Comparator.comparing(h -> h.getValue().getAnnotation(EventHandler.class).priority()));
	}

	/** Passes the event to its handlers by priority; prints whether it was cancelled. */
	<E extends Event> E fire(E event) {
		String name = event.getClass().getSimpleName();
		for (SimpleEntry<Listener, Method> handler : handlers) {
			Method method = handler.getValue();
			if (method.getParameterTypes()[0].isInstance(event)
					&& !(event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled())) {
				try {
					method.invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException ex) {
					out.println("[ERROR] Could not pass " + name + " to " + handler.getKey().getClass().getSimpleName()
							+ "." + method.getName() + ": " + ex.getCause());
				}
			}
		}
		out.println(name + (event.isCancelled() ? " cancelled" : " allowed"));
		return event;
	}

	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command /" + words[0]);
			return false;
		}
		try {
			// The executor's boolean is ignored, and no permission or usage text from plugin.yml
			// is checked or sent, unlike a Bukkit server, which tests the command's permission
			// first and shows its usage when the executor returns false.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException ex) {
			out.println("[ERROR] Could not execute /" + commandLine + ": " + ex);
		}
		return true;
	}

	void tell(String name, String message) {
		out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	StandInPlayer player(String name) {
		return Objects.requireNonNull(players.get(name), "no player " + name + " is online");
	}

	/** Carries out one console line; false once the server has stopped. */
	public boolean line(String line) {
		String[] w = line.trim().split(" +");
		try {
			switch (w[0]) {
			case "stop":
				plugin.onDisable();
				out.println("Stopped");
				return false;
			case "join":
				StandInPlayer player = new StandInPlayer(w[1], w.length > 2 && w[2].equals("op"));
				players.put(w[1], player);
				fire(new PlayerJoinEvent(player));
				break;
			case "quit":
				fire(new PlayerQuitEvent(player(w[1])));
				players.remove(w[1]);
				break;
			case "console":
				dispatch(console, line.substring(line.indexOf('/') + 1));
				break;
			case "mob":
				fire(new EntityDamageEvent(mob));
				fire(new EntityDamageByEntityEvent(mob, mob));
				fire(new EntityTargetEvent(null));
				break;
			case "show":
				show(player(w[1]));
				break;
			default:
				act(player(w[0]), w, line);
			}
		} catch (RuntimeException ex) {
			out.println("Cannot do '" + line.trim() + "': " + ex);
		}
		return true;
	}

	private void act(StandInPlayer p, String[] w, String line) {
		StandInInventory inv = p.inventory;
		if (w[1].startsWith("/")) {
			dispatch(p, line.substring(line.indexOf('/') + 1));
			return;
		}
		switch (w[1]) {
		case "give":
			add(inv.items, new ItemStack(Material.valueOf(w[2])));
			break;
		case "wear":
			add(inv.armour, new ItemStack(Material.valueOf(w[2])));
			break;
		case "hold":
			p.held = Integer.parseInt(w[2]);
			break;
		case "mode":
			p.mode = GameMode.valueOf(w[2]);
			break;
		case "move":
			Location from = p.location;
			Location to = new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
					w.length > 5 ? Float.parseFloat(w[5]) : from.getYaw(), w.length > 6 ? Float.parseFloat(w[6]) : from.getPitch());
			if (!fire(new PlayerMoveEvent(p, from, to)).isCancelled()) {
				p.location = to;
			}
			break;
		case "rightclick":
			fire(w.length > 2 ? new PlayerInteractEntityEvent(p, player(w[2])) : new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
			break;
		case "click":
			StandInInventory in = p.open == null ? inv : p.open;
			fire(new InventoryClickEvent(p, p.open == null ? new StandInInventory(5, "Crafting") : in, in, in.at(Integer.parseInt(w[2]))));
			break;
		case "close":
			p.open = null;
			break;
		case "place":
			fire(new BlockPlaceEvent(p));
			break;
		case "break":
			fire(new BlockBreakEvent(p));
			break;
		case "drop":
			if (!fire(new PlayerDropItemEvent(p)).isCancelled()) {
				inv.items[p.held] = null;
			}
			break;
		case "pickup":
			ItemStack item = new ItemStack(Material.valueOf(w[2]));
			if (!fire(new PlayerPickupItemEvent(p)).isCancelled()) {
				add(inv.items, item);
			}
			break;
		case "hurt":
			double damage = Double.parseDouble(w[2]);
			if (!fire(w.length > 3 ? new EntityDamageByEntityEvent(player(w[3]), p) : new EntityDamageEvent(p)).isCancelled()) {
				// Health stops at 0 with no death following, unlike a server, where falling to 0
				// health kills the player; here death comes only from the die line.
				p.health = Math.max(0, p.health - damage);
			}
			break;
		case "hunger":
			// The new level is one below the current food with no floor, so from 0 it becomes -1,
			// unlike a server, which never takes food below 0.
			FoodLevelChangeEvent hunger = fire(new FoodLevelChangeEvent(p, p.food - 1));
			if (!hunger.isCancelled()) {
				p.food = hunger.getFoodLevel();
			}
			break;
		case "targeted":
			fire(new EntityTargetEvent(p));
			break;
		case "die":
			List<ItemStack> drops = new ArrayList<>(Arrays.asList(inv.items));
			drops.addAll(Arrays.asList(inv.armour));
			drops.removeIf(Objects::isNull);
			if (!fire(new PlayerDeathEvent(p, drops)).getKeepInventory()) {
				inv.clear();
				inv.setArmorContents(null);
			}
			out.println("drops: " + drops.size());
			// Health returns to 20 at once, with no respawn step or respawn event such as a server
			// has after a death.
			p.health = 20;
			break;
		default:
			throw new IllegalArgumentException("unknown action " + w[1]);
		}
	}

	private static void add(ItemStack[] slots, ItemStack item) {
		slots[Arrays.asList(slots).indexOf(null)] = item;
	}

	private void show(StandInPlayer p) {
		out.println(p.getName() + ": mode " + p.mode + ", health " + p.health + ", food " + p.food + ", at " + p.location
				+ ", allow-flight " + p.allowFlight + ", flying " + p.flying + ", velocity " + p.velocity + ", held slot " + p.held);
		list("slot", p.inventory.items);
		list("armour", p.inventory.armour);
		out.println("open: " + (p.open == null ? "nothing" : ChatColor.stripColor(p.open.getName())));
		if (p.open != null) {
			list("open slot", p.open.items);
		}
		List<String> blind = new ArrayList<>();
		for (StandInPlayer other : players.values()) {
			if (other.hidden.contains(p)) {
				blind.add(other.getName());
			}
		}
		out.println("hidden from: " + blind);
	}

	private void list(String label, ItemStack[] slots) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				String name = slots[i].getItemMeta().getDisplayName();
				out.println(label + " " + i + ": " + slots[i].getType() + (name == null ? "" : " " + ChatColor.stripColor(name)));
			}
		}
	}
}
