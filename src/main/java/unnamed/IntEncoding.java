package unnamed;

/**
 * How ProtoWriter writes an integer field: DEFAULT as a plain varint, SIGNED as a ZigZag varint and
 * FIXED as little-endian fixed width, in that ordinal order.
 */
public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
