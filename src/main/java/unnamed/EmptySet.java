/*
 * Size 0 and the shared EmptyIterator are all AbstractSet needs, so add refuses and remove finds
 * nothing.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The shared read-only set with no elements.
 */
public final class EmptySet extends AbstractSet implements Serializable {
    public static final EmptySet INSTANCE = new EmptySet();

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    /**
     * A deserialized set becomes INSTANCE again.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
