/*
 * A single shared AbstractFlagged instance whose getMask always returns zero.
 */
package unnamed;

public final class ZeroTag extends AbstractFlagged {
    public static final ZeroTag INSTANCE;
    @Override
    public final byte getMask() {
        return 0;
    }

    static {
        INSTANCE = new ZeroTag();
    }
}
