package unnamed;

import java.util.Comparator;

/** The name some callers use for ObjectList, its only subclass; it holds the backing array and size. */
public abstract class ObjectArrayList<T> {
    public Object[] elements;
    /** The backing array under the name some readers index it by; it is kept the same array as elements. */
    public Object[] items;
    public int size;

    public abstract void insert(int index, Object item);
    public abstract void add(Object item);
    public abstract void addAll(ObjectList other);
    public abstract void addAllArray(Object[] objs, int len);
    public abstract void clear();
    public abstract boolean contains(Object value);
    public abstract T get(int index);
    public abstract T get(long index);
    public abstract int indexOf(Object value, boolean identity);
    public abstract Object removeAt(int index);
    public abstract boolean remove(Object value);
    public abstract Object[] resize(int len);
    public abstract void reverse();
    public abstract void set(int index, Object item);
    public abstract void sort(Comparator comparator);
    public abstract void copyInto(Object[] target);
    public abstract T[] toArray(Class<T> objectClass);
    public abstract void addAll(Object[] objs, int len);
    public abstract Object removeIndex(int index);
    public abstract boolean removeValue(Object value);
    public abstract boolean includes(Object value);
    public abstract T itemAt(int index);
    public abstract void copyTo(Object[] target);
}
