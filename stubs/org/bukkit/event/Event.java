// Stand-in for the Bukkit API (see README).
package org.bukkit.event;

/** Holds the cancel flag for every event, a simplification of the real API. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
