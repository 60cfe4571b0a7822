package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public final class ObjectList<T> extends ObjectArrayList<T> implements ItemArray<T> {
    /** When true, insertions and removals keep element order, and equals/hashCode compare the elements. */
    public final boolean valueEquals;
    /** The list itself, under the name the pack-list request reads its count through (store.size). */
    public final ObjectList<T> store = this;

    /** Creates an ObjectList with {@link #valueEquals} false that uses the given array as its backing array without copying it. */
    public ObjectList(Object[] items) {
        this.elements = items;
        this.items = items;
        size = items.length;
        valueEquals = false;
    }

    /** @param i The initial buffer size. */
    public ObjectList(int i) {
        this(i, 0);
    }

    /**
     * @param i The initial buffer size.
     * @param b Unused argument. */
    public ObjectList(int i, int b) {
        valueEquals = true;
        elements = new Object[i];
        this.items = elements;
    }

    /** Creates an ObjectList with the default initial capacity of 16 and {@link #valueEquals} true. */
    public ObjectList() {
        this(16, 0);
    }

    /** Inserts an element at the specified position.
     * @param index Index where to add the item.
     * @param item Item to add to the array. */
    public void insert(int index, Object item) {
        int i1 = size;
        // Index may equal size, which appends; a negative index is not checked here and fails on
        // array access.
        if(index <= i1) {
            Object[] items = elements;
            if(i1 == items.length)
                items = resize(Math.max(8, (int) (i1 * 1.75f)));
            if(valueEquals)
                System.arraycopy(items, index, items, index + 1, i1 - index);
            else
                items[i1] = items[index];
            size++;
            items[index] = item;
        } else {
            ExceptionHelper.throwIndexOutOfBounds(GameUtils2.newBuilderWithNumber(index, "index can't be > size: ", " > "), size);
        }
    }

    /** Appends an element at the end.
     * @param item Item to append. */
    public void add(Object item) {
        Object[] items = elements;
        if(size == items.length) items = resize(Math.max(8, (int) (size * 1.75f)));
        items[size++] = item;
    }

    /** Adds all items from the specified ObjectList to this one. If the specified ObjectList is null, an Exception is thrown.
     * @param other ObjectList, whose elements will be added to this one. Must not be null. */
    public void addAll(ObjectList other) {
        this.addAllArray(other.elements, other.size);
    }

    /** Adds all items from the specified array into this buffer.
     * @param objs Array from which elements should be added into this array.
     * @param len Amount of elements from the specified array to read. */
    public void addAllArray(Object[] objs, int len) {
        Object[] items = elements;
        int sizeNew = size + len;
        if(sizeNew > items.length) {
            int size = Math.max(8, sizeNew);
            // Grows to the larger of the needed size and 1.75 times the current size, so repeated
            // adds stay amortized.
            size = Math.max(size, (int) (this.size * 1.75f));
            items = resize(size);
        }
        System.arraycopy(objs, 0, items, this.size, len);
        this.size = sizeNew;
    }

    /** Makes the buffer empty and stops referencing the elements inside it. */
    public void clear() {
        int finalOffset = size;
        // Only slots in use are cleared; capacity is kept.
        Arrays.fill(elements, 0, finalOffset, null);
        size = 0;
    }

    /** @return True if both lists have {@link #valueEquals} set and hold equal elements in the same order, or if they are the same
     * object. */
    @Override
    public boolean equals(Object o) {
        if(o == this) return true;

        // Without valueEquals only the identity check above can return true.
        if(!valueEquals) return false;
        if(!(o instanceof ObjectList)) return false;
        ObjectList screen1 = (ObjectList) o;
        if(!screen1.valueEquals) return false;
        int i = 0, n = this.size;
        if(n != screen1.size) return false;
        Object[] items1 = this.elements, items2 = screen1.elements;
        for(; i < n; i++) {
            Object o1 = items1[i], o2 = items2[i];
            if(!(o1 == null ? o2 == null : o1.equals(o2))) return false;
        }
        return true;
    }

    /** Used for string formatting of this buffer. */
    @Override
    public String toString() {
        return GameUtils.arrayToString(elements, size);
    }

    /** @return True if the buffer contains the value, compared by identity for null and by {@link #equals(Object)} otherwise. */
    public boolean contains(Object value) {
        final Object[] items = this.elements;

        int i = size - 1;

        if(value == null) {
            while(i >= 0)
                if(items[i--] == value) return true;
        } else {
            while(i >= 0)
                if(value.equals(items[i--])) return true;
        }
        return false;
    }

    /** @return An element from the specified index in this buffer, or null after reporting an index that is out of range. */
    public T get(int index) {
        // Negative indices are not checked here and throw from the array access.
        if(index < size)
            return (T) elements[index];
        ExceptionHelper.throwIndexOutOfBounds(GameUtils2.newBuilderWithNumber(index, "index can't be >= size: ", " >= "), size);
        // Reached only if the report call returns instead of throwing.
        return null;
    }

    /** get with a long index, as the pack-list request walks the list. */
    public T get(long index) {
        return get((int) index);
    }

    /** Looks for the first occurrence of the specified item in the list and returns its index. The index is -1 if such element can't be
     * found.
     * @param value Element to look for.
     * @param identity True if the buffer should look for an identical object, or false to use {@link #equals(Object)}. Null values are
     *                 always compared by identity.
     * @return A non-negative number that indicates a position of the element in the buffer. -1 if the element can't be found. */
    public int indexOf(Object value, boolean identity) {
        final Object[] items = this.elements;
        if(identity || value == null) {
            for(int i = 0, n = this.size; i < n; i++)
                if(items[i] == value) return i;
        } else {
            for(int i = 0, n = this.size; i < n; i++)
                if(value.equals(items[i])) return i;
        }
        return -1;
    }

    /** Hash code over the elements when {@link #valueEquals} is set, the identity hash code otherwise. */
    @Override
    public int hashCode() {
        if(!valueEquals) return super.hashCode();
        Object[] items = this.elements;
        int h = 1, s = size;
        for(int i = 0; i < s; i++) {
            // Same scheme as List.hashCode, with null elements adding 0.
            h *= 31;
            Object item = items[i];
            if(item != null) h += item.hashCode();
        }
        return h;
    }

    /**
     * In unordered mode the last element takes the removed slot, so the order of the remaining
     * elements changes.
     */
    public Object removeAt(int index) {
        final Object[] items = this.elements;

        if(index < this.size) {
            final Object value = items[index];
            this.size--;
            if(valueEquals)
                System.arraycopy(items, index + 1, items, index, this.size - index);
            else
                items[index] = items[this.size];
            // The vacated slot is cleared so the list keeps no stale reference.
            items[this.size] = null;
            return value;
        }

        ExceptionHelper.throwIndexOutOfBounds(GameUtils2.newBuilderWithNumber(index, "index can't be >= size: ", " >= "), size);
        return null;
    }

    /** Removes the first occurrence of the item in this buffer.
     * @param value Item to remove.
     * @return True if it was removed, otherwise false. */
    public boolean remove(Object value) {
        final Object[] items = this.elements;
        int s = size;
        if(value == null) {
            for(int i = 0; i < s; i++) {
                // Null is matched by identity; other values are matched with equals.
                if(items[i] == value) {
                    removeAt(i);
                    return true;
                }
            }
        } else {
            for(int i = 0; i < s; i++) {
                if(value.equals(items[i])) {
                    removeAt(i);
                    return true;
                }
            }
        }
        return false;
    }

    /** Replaces the backing array with a new one of the given length, copying as many elements as fit.
     * @param len New length of the backing array.
     * @return New backing array. */
    public Object[] resize(int len) {
        Object[] items = this.elements;
        Object[] resizedItems = new Object[len];
        // Shrinking below size drops the trailing elements, but size is left unchanged.
        System.arraycopy(items, 0, resizedItems, 0, Math.min(this.size, resizedItems.length));
        this.elements = resizedItems;
        this.items = resizedItems;
        return resizedItems;
    }

    public void reverse() {
        int size = this.size;
        int lastIndex = size - 1;
        int n = size / 2;
        for(int i = 0; i < n; i++) {
            int ii = lastIndex - i;
            Object temp = elements[i];
            elements[i] = elements[ii];
            elements[ii] = temp;
        }
    }

    /** Sets the element at a specified position.
     * @param index Index where to perform the operation.
     * @param item Item to store in the buffer. */
    public void set(int index, Object item) {
        if(index < this.size) {
            this.elements[index] = item;
        } else {
            ExceptionHelper.throwIndexOutOfBounds(GameUtils2.newBuilderWithNumber(index, "index can't be >= size: ", " >= "), this.size);
        }
    }

    public void sort(Comparator comparator) {
        // Sorts only the slots in use, so unused null slots at the end do not reach the
        // comparator.
        Arrays.sort(this.elements, 0, size, comparator);
    }

    /** Copies the elements into the given array.
     * @param target Array to fill. Its length must equal the size of this buffer. */
    public void copyInto(Object[] target) {
        int size = this.size;
        if(size == target.length)
            System.arraycopy(elements, 0, target, 0, size);
        else
            Log3.throwMessage(UiUtils.appendIntAndString(new StringBuilder("Size does not match: ").append(
                this.size).append("<>"), target.length, "."));
    }

    /** Returns a newly allocated array of type objectClass containing all items from this buffer.
     * @return A new copy of this collection, stored as a regular array. */
    public T[] toArray(Class<T> objectClass) {
        return (T[]) GameUtils.copyRange(elements, 0, size, objectClass);
    }

    public void addAll(Object[] objs, int len) {
        addAllArray(objs, len);
    }

    public Object removeIndex(int index) {
        return removeAt(index);
    }

    public boolean removeValue(Object value) {
        return remove(value);
    }

    public boolean includes(Object value) {
        return contains(value);
    }

    public T itemAt(int index) {
        return get(index);
    }

    public void copyTo(Object[] target) {
        copyInto(target);
    }
}
