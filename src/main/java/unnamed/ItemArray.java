/*
 * Declares the operations of an index-ordered list of items: inserting, appending and bulk adding,
 * lookup by index or value, removal, reversing, sorting and copying out to arrays, with typed
 * reads returning T.
 */
package unnamed;

import java.util.Comparator;

/** The name some callers use for ObjectList, its only implementation; it declares that class's public methods. */
public interface ItemArray<T> {
    void insert(int index, Object item);
    void add(Object item);
    void addAll(ObjectList other);
    void addAllArray(Object[] objs, int len);
    void clear();
    boolean contains(Object value);
    T get(int index);
    T get(long index);
    int indexOf(Object value, boolean identity);
    Object removeAt(int index);
    boolean remove(Object value);
    Object[] resize(int len);
    void reverse();
    void set(int index, Object item);
    void sort(Comparator comparator);
    void copyInto(Object[] target);
    /**
     * The element class is passed in because Java erases T at run time, so a typed T[] array
     * cannot be created without it.
     */
    T[] toArray(Class<T> objectClass);
    void addAll(Object[] objs, int len);
    Object removeIndex(int index);
    boolean removeValue(Object value);
    boolean includes(Object value);
    T itemAt(int index);
    void copyTo(Object[] target);
}
