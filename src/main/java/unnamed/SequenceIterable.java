/*
 * Adapts an IterableSource to Iterable for for-each loops, asking the source for a new iterator on
 * each call.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, IterableSource2
{
    public final IterableSource items;

    public SequenceIterable( IterableSource items )
    {
        this.items = items;
    }

    @Override
    public final Iterator iterator()
    {
        return items.iterator();
    }
}
