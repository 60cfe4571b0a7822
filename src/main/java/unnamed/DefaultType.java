package unnamed;

/**
 * The type key of the kind-2 providers of TypeProvider4, next to VoteScreen.CENTER_ALIGN (kind 0)
 * and SessionChannel.DEFAULT_SIGNAL (kind 1). Like the other type keys it is compared by identity
 * (verb 21).
 */
public final class DefaultType extends GameUtil {
    public static final DefaultType TYPE = new DefaultType();

    private DefaultType() {
        super((byte) 21);
    }
}
