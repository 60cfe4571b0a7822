package unnamed;

/**
 * The screen of upcoming official events: OfficialEventsPanel links it with its events model, and
 * the screen's listener reports to that panel (StatusReporter reads the model through it).
 */
public abstract class UpcomingScreen extends CoinsScreenBase {

	/** The listener that notifies the events model (a MultiListener2 of kind 3 around it). */
	public MultiListener2 listener;

	public UpcomingScreen(Object context, byte type) {
		super(context, type);
	}
}
