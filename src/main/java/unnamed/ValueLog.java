package unnamed;

/**
 * Log of one record: its id and the timestamped product values recorded for it.
 */
public final class ValueLog {
    public static final TagSerializer CODEC = new TagSerializer((byte) 25);

    public long id;
    public ObjectList values;
}
