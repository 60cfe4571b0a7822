/*
 * Immutable pair of a score value and a long timestamp, with one shared codec instance.
 */
package unnamed;

public final class TimedValue2 {

    public static final TypedCodec2 CODEC = new TypedCodec2((byte) 5);

    public final ScoreValue value;
    public final long timestamp;

    public TimedValue2(ScoreValue value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
