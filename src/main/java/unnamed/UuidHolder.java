package unnamed;

/**
 * A reference to a record by its TimeUuid: the post upload (TaggedCallback3 kind 5) writes the
 * owner and author references as a present flag and a block with the uuid, as it does for the
 * other id boxes.
 */
public class UuidHolder extends ComparableValueBox<TimeUuid> {
    public UuidHolder(TimeUuid value) {
        super(value);
    }
}
