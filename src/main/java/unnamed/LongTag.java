/*
 * Flagged holder of a single long value whose mask is always 16.
 */
package unnamed;

public final class LongTag extends AbstractFlagged {

    public long value;

    @Override
    public byte getMask() {
        return 16;
    }
}
