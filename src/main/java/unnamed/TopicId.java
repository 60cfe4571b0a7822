package unnamed;

/**
 * Id of a chat topic. Its variant byte tells the kind of topic, as for user ids: a group kind is
 * a group topic, any other a direct one.
 */
public final class TopicId extends ComparableValueBox<TimeUuid> {

    public TopicId(TimeUuid value) {
        super(value);
    }

    public final UserType kind() {
        return getKind();
    }
}
