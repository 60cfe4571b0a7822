package unnamed;

/**
 * What a topic request (ResultDispatcher kind 1) hands its callback once a user-2-user discussion
 * is known: the subscriber that holds it and the discussion key. The report dialog (dispatcher
 * default kind) posts through it; the comm panel (TopicLoadCallback) opens the discussion's tab.
 */
public final class DiscussionPoster {
    public final TopicSubscriber subscriber;
    public final ComparableKey2 discussion;

    public DiscussionPoster(final TopicSubscriber subscriber, final ComparableKey2 discussion) {
        this.subscriber = subscriber;
        this.discussion = discussion;
    }

    public final TopicSubscriber getSubscriber() {
        return this.subscriber;
    }

    public final ComparableKey2 getDiscussion() {
        return this.discussion;
    }

    /** The entry the subscriber keeps for the discussion, or null when it has none yet. */
    public final SortableEntry getEntry() {
        return this.subscriber.findEntry(this.discussion);
    }

    /**
     * Posts text (markup) with an optional thumbnail and picture to the discussion. The caller
     * releases the picture right after this returns, so nothing may keep it. The wire form of a
     * post is not known from any caller: until it is, the callback fails, which dismisses the
     * progress label and shows the error.
     */
    public final void post(final Callback4 callback, final String text, final ImageResource thumbnail,
            final ImageResource picture) {
        callback.fail(new UnsupportedOperationException("posting to discussion " + this.discussion + " is not available"));
    }
}
