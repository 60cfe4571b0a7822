package unnamed;

/**
 * Reference to one chat message by the time id the server gave it; a topic keeps its newest and
 * its last read message under this type, and the newer of two is the one with the later id.
 */
public final class MessageRef extends ComparableValueBox<TimeUuid> {

    public MessageRef(TimeUuid value) {
        super(value);
    }
}
