/*
 * Its entry view is the shared EmptySet, so AbstractMap finds no key and put refuses; readResolve
 * turns a deserialized copy back into EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

/**
 * The shared read-only map with no entries.
 */
public final class EmptyMap extends AbstractMap implements Serializable {
    public static final EmptyMap EMPTY = new EmptyMap();

    @Override
    public Set entrySet() {
        return EmptySet.INSTANCE;
    }

    private Object readResolve() {
        return EMPTY;
    }
}
