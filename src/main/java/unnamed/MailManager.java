package unnamed;

/**
 * The manager of the mail service that network initialization builds when discovery offers it:
 * it owns the mail connection and the senders of its topic, state, shown and entry messages.
 */
public final class MailManager extends CachedLoader {
    public static final TypeKey KEY = new TypeKey("mail");

    public final TypedMessageSender topicSender;
    public final TypedMessageSender stateSender;
    public final TypedMessageSender shownSender;
    public final TypedMessageSender entrySender;
    /** The shown sender, under the name a subscriber asks which of its topic's entries were shown by (opcode 14, ResourceRef3 replies: the topic flags). */
    public final TypedMessageSender dataService;
    /** The state sender, under the name a subscriber fetches a topic's posts by (IdentifiedProvider replies). */
    public final TypedMessageSender postService;
    /** The topic sender, as a subscriber fetches the data of topics it does not know yet (TopicData replies). */
    public final TypedMessageSender batchSender;
    /** The state sender, as a subscriber writes its own post request for many-role topics (IdentifiedProvider replies). */
    public final TypedMessageSender messageSender;

    public MailManager(Listener listener, RenderSessionBase connection, TypedMessageSender topicSender, TypedMessageSender stateSender,
            TypedMessageSender shownSender, TypedMessageSender entrySender) {
        super(listener, connection);
        this.topicSender = topicSender;
        this.stateSender = stateSender;
        this.shownSender = shownSender;
        this.entrySender = entrySender;
        this.dataService = shownSender;
        this.postService = stateSender;
        this.batchSender = topicSender;
        this.messageSender = stateSender;
    }

    @Override
    public final String getName() {
        return "mail";
    }

    /** The topic subscribers of this session, one per topic id, made on first ask. */
    public final ProbingObjectMap subscribers = new ProbingObjectMap(16);

    /** The subscriber of a topic; the first ask makes it. Read on the render thread only. */
    public final TopicSubscriber getSubscriber(MapTexture topic) {
        GdxUtils.checkRenderThread();
        TopicSubscriber subscriber = (TopicSubscriber) this.subscribers.get(topic);
        if (subscriber == null) {
            subscriber = new TopicSubscriber(this, topic);
            this.subscribers.put(topic, subscriber);
        }
        return subscriber;
    }

    /** The same subscriber, as the player info and the faction views ask it. */
    public final TopicSubscriber findSubscriber(MapTexture topic) {
        return this.getSubscriber(topic);
    }

    public final TopicSubscriber subscriberFor(MapTexture topic) {
        return this.getSubscriber(topic);
    }

    /** The same subscriber, as a trade screen asks it for the topic its map panel lists (MapPanel.controller). */
    public final TopicSubscriber findTopic(MapTexture topic) {
        return this.getSubscriber(topic);
    }

    /** The same subscriber, as the mail history pane asks it for the selected faction. */
    public final TopicSubscriber lookupHandler(MapTexture topic) {
        return this.getSubscriber(topic);
    }

    /** The inbox topic: the one of the logged-in user. */
    public final MapTexture getDefaultKey() {
        return this.getRecord();
    }

    /** The logged-in user whose mail this is, as a subscriber asks its connection. */
    public final MapTexture getOwner() {
        return this.getRecord();
    }

    /** A subscriber fetches only while the session is up. */
    public final boolean isOnline() {
        return this.isLive();
    }
}
