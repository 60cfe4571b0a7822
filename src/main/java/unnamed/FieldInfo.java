package unnamed;

/**
 * The sender behind a text entry screen's field (TextEntryScreen.focusHandler): the mail topic
 * subscriber of the selected faction and the discussion key the screen shows (SelectionPanel2).
 * Enter in the field (ThrottledTextUpdate) sends the field's markup through it; it posts as a
 * DiscussionPoster does for the same subscriber and discussion. The screen's base panel keeps it
 * as its presenter, a wrapper over the subscriber (as the subscriber wraps its mail manager).
 */
public final class FieldInfo extends DelegatingWrapper {
	public final TopicSubscriber subscriber;
	public final ComparableKey2 discussion;

	public FieldInfo(final TopicSubscriber subscriber, final ComparableKey2 discussion) {
		super(subscriber, (byte) 0);
		this.subscriber = subscriber;
		this.discussion = discussion;
	}

	/** The entry the subscriber keeps for the discussion, or null when it has none yet. */
	public final SortableEntry getEntry() {
		return this.subscriber.findEntry(this.discussion);
	}

	/**
	 * Posts text (markup) with an optional thumbnail and picture to the discussion; the callback
	 * hides the "sending..." label when the post is done or fails.
	 */
	public final void send(final Callback4 callback, final String text, final ImageResource thumbnail,
			final ImageResource picture) {
		new DiscussionPoster(this.subscriber, this.discussion).post(callback, text, thumbnail, picture);
	}
}
