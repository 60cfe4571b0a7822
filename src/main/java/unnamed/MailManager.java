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

    public MailManager(Listener listener, RenderSessionBase connection, TypedMessageSender topicSender, TypedMessageSender stateSender,
            TypedMessageSender shownSender, TypedMessageSender entrySender) {
        super(listener, connection);
        this.topicSender = topicSender;
        this.stateSender = stateSender;
        this.shownSender = shownSender;
        this.entrySender = entrySender;
    }

    @Override
    public final String getName() {
        return "mail";
    }
}
