package unnamed;

/**
 * Told on each tick of the dialog or panel that holds it, so it can refresh what it shows.
 */
public interface TickListener {
	void onTick();
}
