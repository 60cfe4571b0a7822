package unnamed;

/**
 * A plain chat line (tag 32), written and read by serializer kind 8.
 */
public final class TypedNode extends ChatLineBase {

    public static final TypedRecordSerializer codec = new TypedRecordSerializer((byte) 8);

    /** A line of the given kind that shows the text as it is, with no sender. */
    public static TypedNode create(Quality kind, String text) {
        TypedNode line = new TypedNode();
        line.kind = kind;
        line.note = text;
        return line;
    }

    @Override
    public final byte getTag() {
        return 32;
    }
}
