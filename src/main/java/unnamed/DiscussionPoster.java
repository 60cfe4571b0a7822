package unnamed;

/**
 * DataLoader2 under the name a topic request (ResultDispatcher kind 1) hands its callback by once a
 * user-2-user discussion is known: the subscriber that holds it and the discussion key. The report
 * dialog (dispatcher default kind) posts through it; the comm panel (TopicLoadCallback) opens the
 * discussion's tab by its key (as TaskCallback9 does with the loader's cacheKey).
 */
public final class DiscussionPoster extends DataLoader2 {
    /** The topic subscriber and the discussion key (host and cacheKey) under the names of its readers. */
    public final TopicSubscriber subscriber;
    public final ComparableKey2 discussion;

    public DiscussionPoster(final TopicSubscriber subscriber, final ComparableKey2 discussion) {
        super(subscriber, discussion);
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
     * Posts text (markup) with an optional thumbnail and picture to the discussion: the loader's
     * record request (opcode 20). The caller releases the picture right after this returns.
     */
    public final void post(final BaseTask callback, final String text, final ImageResource thumbnail,
            final ImageResource picture) {
        this.sendRecord(callback, text, thumbnail, picture);
    }
}
