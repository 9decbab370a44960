// Stand-in for the Minecraft server (see README): an online player.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class StandInPlayer implements Player {

	private final String name;
	private final boolean op;
	GameMode mode = GameMode.SURVIVAL;
	double health = 20;
	int food = 20;
	Location location = new Location(0, 64, 0, 0, 0);
	Vector velocity = new Vector(0, 0, 0);
	boolean allowFlight, flying;
	final StandInInventory inventory = new StandInInventory(36, "Inventory");
	int held;
	final Set<Player> hidden = new HashSet<>();
	StandInInventory open;

	StandInPlayer(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() { return name; }

	/**
	 * Any permission name is granted exactly when the player is op, with none of the
	 * per-permission defaults a real server applies.
	 */
	public boolean hasPermission(String permission) { return op; }

	public void sendMessage(String message) { StandInServer.current.tell(name, message); }

	public Location getLocation() { return location; }

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	public PlayerInventory getInventory() { return inventory; }

	public ItemStack getItemInHand() { return inventory.at(held); }

	public GameMode getGameMode() { return mode; }

	public void setGameMode(GameMode mode) { this.mode = mode; }

	public InventoryView openInventory(Inventory inventory) {
		// Only a StandInInventory can be opened here; any other inventory throws
		// ClassCastException, where a server would open it.
		open = (StandInInventory) inventory;
		return new InventoryView() { };
	}

	public void hidePlayer(Player player) { hidden.add(player); }

	public void showPlayer(Player player) { hidden.remove(player); }

	public int getFoodLevel() { return food; }

	public void setFoodLevel(int value) { food = value; }

	public double getHealth() { return health; }

	public void setHealth(double health) { this.health = health; }

	public void setAllowFlight(boolean flight) { allowFlight = flight; }

	public void setFlying(boolean value) { flying = value; }
}
