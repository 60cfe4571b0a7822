package unnamed;

/**
 * TimeUuid (the only implementation) under the name the AI settings and codec code holds it by;
 * the constants and create are TimeUuid's own.
 */
public interface AiSetting extends Comparable {

    TypeCodec typeToken = TimeUuid.typeToken;
    TypeCodec CODEC = TimeUuid.CODEC;
    TypeCodec SERIALIZER = TimeUuid.SERIALIZER;
    TypeCodec codec = TimeUuid.codec;
    TypeCodec serializer = TimeUuid.serializer;
    TimestampSet timestamp = TimeUuid.timestamp;
    ByteValue defaultVersion = TimeUuid.defaultVersion;
    Nuid defaultVariant = TimeUuid.defaultVariant;

    /** A time id from its parts, as TimeUuid.create builds it. */
    static TimeUuid create(long timestamp, int timestampFractionInCs, int clockSeq, ByteValue version, Nuid variant) {
        return TimeUuid.create(timestamp, timestampFractionInCs, clockSeq, version, variant);
    }
}
