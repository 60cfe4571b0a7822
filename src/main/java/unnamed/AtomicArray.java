/*
 * Growable array of object slots backed by an AtomicReferenceArray held in a volatile field. Reads
 * past the end return null, and writes past the end copy everything into a larger array that then
 * replaces the old one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicArray {
    private volatile AtomicReferenceArray<Object> array;

    public AtomicArray(int length) {
        array = new AtomicReferenceArray<>(length);
    }

    public final int length() {
        return array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> currentArray = array;
        // An index at or beyond the current length is not an error: it reads as null.
        if (index < currentArray.length()) {
            return currentArray.get(index);
        }
        return null;
    }

    public final void set(int index, ArrayItem element) {
        AtomicReferenceArray<Object> currentArray = array;
        final int length = currentArray.length();

        if (index < length) {
            currentArray.set(index, element);
        } else {
            // The new length is the larger of index+1 and twice the old length; for example,
            // length 4 and index 5 give max(6, 8) = 8, while length 0 gives index+1.
            final int newLength = index + 1;
            final int doubled = length << 1;
            final int newArrayLength = newLength < doubled ? doubled : newLength;

            final AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newArrayLength);

            for (int i = 0; i < length; ++i) {
                newArray.set(i, currentArray.get(i));
            }

            newArray.set(index, element);
            // The new array replaces the field only after the old slots and the new element are in
            // it.
            array = newArray;
        }
    }
}
