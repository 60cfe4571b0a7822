package unnamed;

/**
 * One event log of the rule set: its id and its timed entries, in the order they were logged.
 * TagSerializer tag 28 writes the id, the entry count and then each entry.
 */
public final class EventLog {
    public static final TagSerializer CODEC = new TagSerializer((byte) 28);
    public long id;
    public ObjectList entries;
}
