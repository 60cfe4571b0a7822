package unnamed;

import java.util.Iterator;

/**
 * A sequence over a source chosen by kind: kind 2 yields the given Iterator itself, any other kind
 * the elements of an Iterable, such as the indices of an IndexRange.
 */
public final class DefaultInstance2 implements IterableSource2 {
    public final Object source;
    public final byte kind;

    public DefaultInstance2(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 2:
                return (Iterator) this.source;
            default:
                return ((Iterable) this.source).iterator();
        }
    }
}
