/*
 * A read-only Collection with two backings, chosen by kind. Kind 0 views an Object[] held in
 * source. Any other kind views the groups of a java.util.regex.Matcher reached through a
 * DiscoveryCashierAdapter in source. Every mutating method throws UnsupportedOperationException.
 * For the match form, size is groupCount()+1, so group 0, the whole match, is counted, and
 * getGroup returns null for a group that took no part. containsAll is built on contains, and
 * contains for the match form is built on iterator through containsItem.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyCollection implements Collection, KMappedMarker {
    public final byte kind;
    public final Object source;

    /**
     * A linear scan that compares each element with the argument using AppContext.valuesEqual and
     * stops at the first equal one. It returns false at once only when isEmpty is true, which
     * never happens for the match form.
     */
    public final boolean containsItem(Object predicate) {
        if (isEmpty()) {
            return false;
        } else {
            Iterator<?> keyEnumeration = iterator();
            while (keyEnumeration.hasNext()) {
                Object spec = keyEnumeration.next();
                if (AppContext.valuesEqual(spec, predicate)) {
                    return true;
                }
            }
            return false;
        }
    }


    public ReadOnlyCollection(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }
    /**
     * Both branches throw, so neither backing can be changed through this view.
     */
    @Override
    public final boolean add(Object element) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Reads the start and end of the indexed group from the matcher. Matcher.start returns -1 for
     * a group that took no part in the match, so a negative range start gives null. For example,
     * with "(a)|(b)" matching "b", group 1 gives null and group 2 gives "b". The matcher must hold
     * a match, or start throws IllegalStateException.
     */
    public final MatchGroup getGroup(int index) {
        Matcher matcher = (Matcher) ((DiscoveryCashierAdapter) source).delegate;
        IndexRange range = GameUtil.makeRange(matcher.start(index), matcher.end(index));
        if (range.first >= 0) {
            String group = Objects.requireNonNull(matcher.group(index));
            return new MatchGroup(group, range);
        } else {
            return null;
        }
    }
    /**
     * Adds one for group 0, which groupCount leaves out. A pattern like "(\\d+)-(\\d+)" has
     * groupCount 2, so this returns 3.
     */
    public final int groupCount2() {
        return ((Matcher) ((DiscoveryCashierAdapter) source).delegate).groupCount() + 1;
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Kind 0 searches the array with indexOfElement.
     */
    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0:
                return ArrayUtils.indexOfElement((Object[]) source, element) >= 0;

            default:
                boolean found;
                // For the match form, only null or a MatchGroup reaches the scan. An argument of
                // any other type returns false without iterating.
                if (element != null ? element instanceof MatchGroup : true) {
                    found = containsItem(((MatchGroup) element));
                } else {
                    found = false;
                }
                return found;
        }
    }

    @Override
    public final boolean containsAll(Collection elements) {
        switch (kind) {
            case 0:
                // getClass on the argument throws NullPointerException for a null collection
                // before any work is done.
                elements.getClass();
                // An empty argument returns true, since there is nothing to find.
                if (!elements.isEmpty()) {
                    Iterator<?> iterator = elements.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (!contains(element)) {
                            return false;
                        }
                    }
                    return true;
                }

                return true;

            default:
                // Same null check and loop as kind 0, but contains uses the match branch here.
                elements.getClass();
                if (!elements.isEmpty()) {
                    Iterator<?> iterator = elements.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (!contains(element)) {
                            return false;
                        }
                    }
                    return true;
                }

                return true;
        }
    }

    @Override
    public final boolean isEmpty() {
        // The match form is never empty, because group 0 always counts.
        switch (kind) {
            case 0:
                return ((Object[]) source).length == 0;

            default:
                return false;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                {
                    Object[] array = (Object[]) source;
                    return new ArrayIterator(array);
                }

            default:
                {
                    // The indices run from 0 to groupCount2()-1 in steps of 1, so there are 0, 1
                    // and 2 for a pattern with two groups. They are then mapped by an
                    // ElementFormatter that holds this collection.
                    IndexRange range = new IndexRange(0, groupCount2() - 1, 1);
                    DefaultInstance2 indices = new DefaultInstance2(range, (byte) 0);
                    ElementFormatter mapper = new ElementFormatter(this, (byte) 1);
                    IterableSource groups = new IterableSource(indices, mapper, (byte) 3);
                    return new MappingIterator(groups);
                }
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                // For the array backing, the size is the array length. For the match form, the
                // size is the group count plus one.
                return ((Object[]) source).length;

            default:
                return groupCount2();
        }
    }

    @Override
    public final Object[] toArray() {
        switch (kind) {
            case 0:
                {
                    Object[] array = (Object[]) source;
                    // Arrays.copyOf with Object[].class always returns a new Object[], so changes
                    // to the result never reach source.
                    Object[] copyOf = Arrays.copyOf(array, array.length, Object[].class);
                    copyOf.getClass();
                    return copyOf;
                }

            default:
                return GameUtils.toObjectArray(this);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            // Only kind 1 joins its elements into text. Kind 0 and every other kind fall back to
            // Object's class name and hash, since the class extends no other class.
            case 1:
                var formatter = new ElementFormatter(this, (byte) 0);
                return CollectionUtils.joinToString(this, formatter, 24);

            default:
                return super.toString();
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (kind) {
            case 0:
                // Checks the target array for null before GameUtils fills or replaces it.
                array.getClass();
                return GameUtils.toTypedArray(this, array);

            default:
                array.getClass();
                return GameUtils.toTypedArray(this, array);
        }
    }

}
