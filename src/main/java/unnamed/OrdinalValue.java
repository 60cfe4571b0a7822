package unnamed;

/**
 * The enum value that TypeCodec kind 17 writes as its ordinal byte and reads back by index into
 * VALUES. The first commit named it Pair there, which is the two-field pair class elsewhere, so it
 * stands under its own name. Nothing creates kind 17 and no code names a constant, so it declares
 * none; an index read back then gives null, as the codec does for any index out of range.
 */
public enum OrdinalValue {
    ;

    public static final OrdinalValue[] VALUES = values();
}
