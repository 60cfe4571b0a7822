package unnamed;

/**
 * The turn timer state that a TurnTimerBar paints: the tracked entry (its timestamp is the turn
 * badge, its visibility picks the status badge), the title and subtitle labels whose colours the
 * bar sets, the track mode toggle and the current phase with its start and end.
 */
public final class TimerScreen {
	/** The status badge texts for a visible (active) and a hidden (inactive) entry. */
	public static String ACTIVE_LABEL;
	public static String INACTIVE_LABEL;

	public int phase;
	public long start;
	public long end;
	public ToggleButton2 modeToggle;
	public TextBlock titleLabel;
	public TextBlock subtitleLabel;
	public SortableEntry entry;
	public boolean highlighted;

	/** Takes the phase and its time span, as the bar passes them before each layout. */
	public final void refresh(int phase, long start, long end) {
		this.phase = phase;
		this.start = start;
		this.end = end;
	}
}
