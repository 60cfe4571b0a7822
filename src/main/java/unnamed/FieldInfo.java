package unnamed;

/**
 * DataLoader2 under the name a text entry screen builds and keeps it by (SelectionPanel2,
 * TextEntryScreen.focusHandler): the loader of the selected faction's discussion. Enter in the field
 * (ThrottledTextUpdate) sends the field's markup through it; the screen's base panel keeps it as its
 * presenter, a wrapper over the topic subscriber (as the subscriber wraps its mail manager).
 */
public final class FieldInfo extends DataLoader2 {
	/** The topic subscriber and the discussion key (host and cacheKey) under the names of its readers. */
	public final TopicSubscriber subscriber;
	public final ComparableKey2 discussion;

	public FieldInfo(final TopicSubscriber subscriber, final ComparableKey2 discussion) {
		super(subscriber, discussion);
		this.subscriber = subscriber;
		this.discussion = discussion;
	}

	/** The entry the subscriber keeps for the discussion, or null when it has none yet. */
	public final SortableEntry getEntry() {
		return this.subscriber.findEntry(this.discussion);
	}

	/**
	 * Posts text (markup) with an optional thumbnail and picture to the discussion (the record
	 * request); the callback hides the "sending..." label when the post is done or fails.
	 */
	public final void send(final BaseTask callback, final String text, final ImageResource thumbnail,
			final ImageResource picture) {
		this.sendRecord(callback, text, thumbnail, picture);
	}
}
