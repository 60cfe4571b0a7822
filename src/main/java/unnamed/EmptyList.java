/*
 * One stateless empty list whose size is 0 and whose iterators are the shared EmptyIterator, so it
 * allocates nothing.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * The shared read-only list with no elements.
 */
public final class EmptyList extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyList INSTANCE = new EmptyList();

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Object get(int index) {
        // Any index, even 0, is out of range because the size is 0.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public ListIterator listIterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public String toString() {
        return "[]";
    }

    /**
     * Deserialization returns the shared instance instead of a copy.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
