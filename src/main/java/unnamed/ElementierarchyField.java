package unnamed;

/**
 * The enum that TypedRecordCodec kind 22 reads and writes by ordinal (an int) through VALUES. No
 * code creates a codec of that kind and no code names a constant of it, so it declares none: a
 * read index is then out of range and the codec gives null, as it does for any unknown index.
 */
public enum ElementierarchyField {
    ;

    /** The constants by ordinal, as the codec indexes them. */
    public static final ElementierarchyField[] VALUES = values();
}
