package unnamed;

/**
 * The chat line of tag 0: a placeholder that stores nothing after its tag. ChatLine.DEFAULT reads
 * it back for tag 0 and for any tag it does not know.
 */
public final class ChatLineDefaults extends ChatLine {

    public static final ChatLineDefaults DEFAULT = new ChatLineDefaults();

    @Override
    public byte getTag() {
        return 0;
    }
}
