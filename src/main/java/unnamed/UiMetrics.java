package unnamed;

/**
 * The integer scale of the GUI skin's pixels; the display scaling that the user chooses is applied
 * apart from it (SecondaryInitializer sets it from the settings).
 */
public final class UiMetrics {
	public static int SCALE = 1;
}
