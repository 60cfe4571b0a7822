package unnamed;

/**
 * The record that TaskCallback7's default mode sends to the wall after the SKU id (packet tag 24),
 * written with the record's serializer. The serializer is a codec of the kind the wall's entry
 * node writes its keys with (VariantHandlers.source); which codec kind it is, no code shows.
 */
public final class OutgoingRecord {
    public static Codec SERIALIZER;
}
