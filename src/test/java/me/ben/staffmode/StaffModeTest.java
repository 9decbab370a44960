/*
 * Drives the plug-in through StandInServer console lines and checks what the server prints. Before
 * every test, start builds a fresh server and enables it. Each test then feeds lines such as "join
 * Alice op" or "Alice /mod" through run, and matches the captured text with has or with exact
 * comparisons. The tests cover the /mod toggle and its tools, /freeze, the inspect view, what mod
 * mode blocks while it is on, and how the player is restored when mod mode is toggled off, the
 * player quits or the server stops.
 */
package me.ben.staffmode;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

public class StaffModeTest {

	/**
	 * The four tool slots as show prints them after /mod: slot number, material, and the display
	 * name with its colour codes stripped.
	 */
	private static final String TOOLS = "slot 0: COMPASS Boost\nslot 1: BLAZE_ROD Inspect Inventory\n"
			+ "slot 2: BOOK Random Teleport\nslot 3: LEVER Freeze\n";

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(new PrintStream(printed, true));
		server.enable();
	}

	/**
	 * Returns only the output of these lines, because the buffer is emptied first; the lines run
	 * in order through StandInServer.line.
	 */
	private String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			server.line(line);
		}
		return printed.toString();
	}

	/**
	 * Passes only if every part occurs somewhere in out; the order between parts is not checked.
	 */
	private static void has(String out, String... parts) {
		for (String part : parts) {
			assertThat(out, containsString(part));
		}
	}

	@Test
	public void playerOnlineBeforeEnableCanTurnModOn() throws Exception {
		// Replaces the server from start so that Alice can join before enable runs, which means no
		// listener sees her join event.
		server = new StandInServer(new PrintStream(printed, true));
		server.line("join Alice op");
		server.enable();
		String out = run("Alice /mod", "show Alice");
		has(out, TOOLS);
		// Even without a join event seen by the plug-in, her first /mod must toggle mode on, so
		// "Off" must not appear.
		assertThat(out, not(containsString("Off")));
	}

	@Test
	public void modOnClearsInventoryGivesToolsAndVanishes() {
		// Alice is hurt by 5 and loses 1 food, yet show reports 20.0 and 20, so /mod must restore
		// both; only Bob, who is not op, is hidden from her, while Staff still sees her.
		has(run("join Alice op", "join Staff op", "join Bob", "Alice give DIRT", "Alice wear IRON_HELMET",
				"Alice hurt 5", "Alice hunger", "Alice /mod", "show Alice"),
				"[Alice] Moderation mode toggled: On", "health 20.0, food 20", "allow-flight true, flying true",
				TOOLS + "open: nothing\nhidden from: [Bob]\n");
	}

	@Test
	public void modOffRestoresEverythingAndShowsAgain() {
		run("join Alice op", "join Bob", "Alice give DIRT", "Alice wear IRON_HELMET", "Alice mode CREATIVE",
				"Alice hurt 5", "Alice hunger", "Alice move 3 70 3 45 10");
		// The full show output, including mode, position 3 70 3 with yaw 45 and pitch 10, and the
		// items, must come back unchanged after /mod is toggled off, even though she moved and
		// changed mode while it was on.
		String before = run("show Alice");
		run("Alice /mod", "Alice move 9 80 9", "Alice mode SURVIVAL");
		has(run("Alice /mod"), "[Alice] Moderation mode toggled: Off");
		assertEquals(before, run("show Alice"));
	}

	@Test
	public void modIsRefusedToConsoleAndPlayersWithoutPermission() {
		has(run("console /mod"), "[CONSOLE] This command can only be used ingame");
		String out = run("join Bob", "Bob /mod", "show Bob");
		has(out, "[Bob] You do not have permission to use this command");
		assertThat(out, not(containsString("COMPASS")));
	}

	@Test
	public void freezeTogglesAndChecksItsArgument() {
		has(run("join Alice op", "join Bob", "Alice /freeze Bob"), "[Alice] Player frozen", "[Bob] You have been frozen by Alice");
		has(run("Alice /freeze Bob"), "[Alice] Player unfrozen");
		has(run("Alice /freeze"), "[Alice] Usage: /freeze <player>");
		has(run("Alice /freeze Nobody"), "[Alice] Player not found");
		has(run("console /freeze Bob"), "[CONSOLE] This command can only be used ingame");
	}

	@Test
	public void frozenPlayerCannotInteractOrClick() {
		has(run("join Alice op", "join Bob", "Alice /freeze Bob", "Bob rightclick", "Bob click 0"),
				"PlayerInteractEvent cancelled", "InventoryClickEvent cancelled");
	}

	@Test
	public void frozenPlayerCannotMoveUntilUnfrozen() {
		has(run("join Alice op", "join Bob", "Alice /freeze Bob", "Bob move 5 64 5", "show Bob"),
				"PlayerMoveEvent cancelled", "at 0.0 64.0 0.0");
		has(run("Alice /freeze Bob", "Bob move 5 64 5", "show Bob"), "at 5.0 64.0 5.0");
	}

	@Test
	public void boostSetsVelocityAlongTheLookTimesFive() {
		// Yaw 90 and pitch -30 give the direction (-cos30·sin90, sin30, cos30·cos90) = (-0.866,
		// 0.5, 0); times five this is -4.33 2.5 0.0.
		run("join Alice op", "Alice /mod", "Alice move 0 64 0 90 -30");
		has(run("Alice rightclick", "show Alice"), "velocity -4.33 2.5 0.0");
	}

	@Test
	public void randomTeleportGoesToAnotherPlayerAndNowhereAlone() {
		// Slot 2 is the book; alone on the server, Alice has nobody to teleport to, and once Bob
		// joins at 10 70 10 she lands on his spot.
		run("join Alice op", "Alice /mod", "Alice hold 2");
		assertThat(run("Alice rightclick"), not(containsString("Teleported")));
		has(run("join Bob", "Bob move 10 70 10", "Alice rightclick", "show Alice"), "[Alice] Teleported to Bob", "at 10.0 70.0 10.0");
	}

	@Test
	public void freezeToolFreezesTheClickedPlayer() {
		// Slot 3 holds the lever, and right-clicking Bob with it must freeze him.
		has(run("join Alice op", "join Bob", "Alice /mod", "Alice hold 3", "Alice rightclick Bob"), "[Bob] You have been frozen by Alice");
	}

	@Test
	public void inspectShowsTheTargetsItemsAndItsButtonFreezes() {
		has(run("join Alice op", "join Bob", "Bob give DIAMOND_SWORD", "Bob wear IRON_HELMET", "Alice /mod",
				"Alice hold 1", "Alice rightclick Bob", "show Alice"),
				"open: Inspect Bob\nopen slot 0: DIAMOND_SWORD\nopen slot 45: IRON_HELMET\n");
		// A click on slot 0, the copied sword, is cancelled but freezes nobody; only the button in
		// slot 53 freezes Bob.
		String out = run("Alice click 0");
		has(out, "InventoryClickEvent cancelled");
		assertThat(out, not(containsString("frozen")));
		has(run("Alice click 53"), "[Bob] You have been frozen by Alice");
	}

	@Test
	public void modModeBlocksWorldAndBodyChangesOnlyWhileOn() {
		// Each act runs once before /mod, where none may be cancelled, and once after, where none
		// may be allowed; "hurt 2 Bob" means Alice is damaged by Bob.
		String[] acts = { "place", "break", "drop", "pickup DIRT", "hurt 2", "hurt 2 Bob", "hunger", "targeted", "click 5" };
		run("join Alice op", "join Bob");
		for (String act : acts) {
			assertThat(act, run("Alice " + act), not(containsString("cancelled")));
		}
		run("Alice /mod");
		for (String act : acts) {
			assertThat(act, run("Alice " + act), not(containsString("allowed")));
		}
		// The mob line fires damage events for a non-player entity and a target event with a null
		// target, and no handler may throw on them.
		assertThat(run("mob"), not(containsString("ERROR")));
	}

	@Test
	public void deathInModModeDropsNothingAndKeepsTheTools() {
		// With mod mode on, death must drop nothing and leave all four tools in their slots.
		has(run("join Alice op", "Alice /mod", "Alice die", "show Alice"), "drops: 0", TOOLS);
	}

	@Test
	public void quittingInModModeRestoresThePlayer() {
		run("join Alice op", "Alice give DIRT", "Alice wear IRON_HELMET", "Alice mode CREATIVE", "Alice /mod",
				"Alice mode SURVIVAL", "Alice move 9 80 9");
		// Looked up before the quit, because quit removes Alice from the player map and getPlayer
		// would then give null.
		Player alice = Bukkit.getPlayer("Alice");
		run("quit Alice");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		assertEquals(Material.DIRT, alice.getInventory().getContents()[0].getType());
		assertEquals(Material.IRON_HELMET, alice.getInventory().getArmorContents()[0].getType());
		// These are her values from before /mod: creative mode, the dirt, the helmet and spawn at
		// 0 64 0, since the move to 9 80 9 happened while mod mode was on.
		assertEquals("0.0 64.0 0.0 yaw 0.0 pitch 0.0", alice.getLocation().toString());
	}

	@Test
	public void stopRestoresEveryoneInModMode() {
		run("join Alice op", "join Bob", "Alice give DIRT", "Alice /mod", "Alice move 9 80 9");
		// stop runs only onDisable, so the plug-in's disable must itself put Alice back at spawn
		// with flight off and her dirt in slot 0.
		has(run("stop", "show Alice"), "at 0.0 64.0 0.0 yaw 0.0 pitch 0.0, allow-flight false, flying false", "slot 0: DIRT\nopen");
	}

	@Test
	public void joiningPlayerSeesPlainPlayersButNotStaffInModMode() {
		// Carol joins after Alice turned mod mode on and must still be among those Alice is hidden
		// from, while Bob, not in mod mode, is hidden from nobody.
		run("join Alice op", "join Bob", "Alice /mod", "join Carol");
		has(run("show Bob"), "hidden from: []");
		has(run("show Alice"), "hidden from: [Bob, Carol]");
	}
}
