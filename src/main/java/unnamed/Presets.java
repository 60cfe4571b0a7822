package unnamed;

/**
 * Shared slider presets: the blend style that a SliderControl starts with (SliderControl.style).
 */
public final class Presets {
	/** Which ActionRecorder kind the blend style is, the code does not show (none is set here). */
	public static ActionRecorder DEFAULT_BLEND;
}
