package unnamed;

/**
 * The screen of upcoming official events: OfficialEventsPanel links it with its events model, and
 * the screen's listener reports to that panel (StatusReporter reads the model through it).
 */
public class UpcomingScreen extends CoinsScreenBase {
	/** Kind 33 of ComponentFactory2 (the next kind that switch did not use), built by ComponentFactory7 kind 34. */
	public static final ComponentFactory2 TYPE = new ComponentFactory2((byte) 33);

	/** The listener that notifies the events model (a MultiListener2 of kind 3 around it). */
	public MultiListener2 listener;

	public UpcomingScreen(Object context, byte type) {
		super(context, type);
	}
}
