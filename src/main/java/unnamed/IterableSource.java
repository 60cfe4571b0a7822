/*
 * Produces a fresh iterator on every iterator call, choosing by kind: 0 ArrayIterator, 1
 * SetIterator, 2 SeedIterator, anything else MappingIterator. Each receives this object, so it has
 * the source and converter fields.
 */
package unnamed;

import java.util.Iterator;

public final class IterableSource implements IterableSource2 {
    public final byte kind;
    public final Object source;
    public final Invoker converter;

    public IterableSource(Object source, Invoker converter, byte kind) {
        this.kind = kind;
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new ArrayIterator(this);
            case 1:
                return new SetIterator(this);
            case 2:
                return new SeedIterator(this);
            default:
                return new MappingIterator(this);
        }
    }
}
