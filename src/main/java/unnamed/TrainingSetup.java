package unnamed;

/**
 * Listens on the display for window resizes and keeps the new window bounds in the settings, so
 * that a remembered window opens at that size again.
 */
public final class TrainingSetup {
	public final ViewportArea area;

	public TrainingSetup(GameSettings settings) {
		this.area = new ViewportArea(settings);
	}
}
