/*
 * An immutable record of a timestamp, a time-unit source and a fraction payload. NONE is a shared
 * TagSerializer built with code 26.
 */
package unnamed;

public final class TriggerSpec {

    public static final TagSerializer NONE = new TagSerializer((byte) 26);

    public final long timestamp;

    public final TimeUnitValue source;

    public final Fraction payload;

    public TriggerSpec(long timestamp, TimeUnitValue source, Fraction payload) {
        this.timestamp = timestamp;
        this.source = source;
        this.payload = payload;
    }
}
