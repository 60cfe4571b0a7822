package unnamed;

/**
 * The screen of upcoming official events: OfficialEventsPanel links it with its events model, and
 * the screen's listener reports to that panel (StatusReporter reads the model through it).
 * Its content is the schedule cursor (ReactiveCursor) bound to the session's pool schedule in the
 * OPEN state, one enrolment row per event whose opening has not come yet; the cursor's pointer is
 * the view shown here, whose payload leads back to this screen, as an event row's button walks it.
 */
public class UpcomingScreen extends CoinsScreenBase {
	/** Kind 33 of ComponentFactory2 (the next kind that switch did not use), built by ComponentFactory7 kind 34. */
	public static final ComponentFactory2 TYPE = new ComponentFactory2((byte) 33);

	/** The listener that notifies the events model (a MultiListener2 of kind 3 around it). */
	public MultiListener2 listener;

	/** The events list: the schedule cursor and the view of it that this screen shows. */
	public final ReactiveCursor cursor;

	public final ConfigPanel2 view;

	public UpcomingScreen(Object context, byte type) {
		super(context, type);
		this.cursor = (ReactiveCursor) ((Context4) context).getCachedFont(ReactiveCursor.TYPE);
		this.view = new ConfigPanel2(this.cursor, (byte) 21);
		this.view.payload = new MultiListener2(this, (byte) 3);
		this.cursor.pointer = new MultiListener2(this.view, (byte) 3);
		this.cursor.reset(App.session, OpenState.OPEN, 0);
	}

	@Override
	public Content getContent() {
		return this.view;
	}
}
