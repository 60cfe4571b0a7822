package unnamed;

/** The static members of TypedNode under the name some callers use. */
public final class ChatLineType3 {
    private ChatLineType3() {
    }

    public static TypedNode create(Quality kind, String text) {
        return TypedNode.create(kind, text);
    }
}
