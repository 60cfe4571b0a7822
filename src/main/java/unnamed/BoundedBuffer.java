/*
 * Holds a keyed sorted collection whose initial size is the requested capacity, capped at 1024.
 */
package unnamed;

public final class BoundedBuffer {
    public final KeyedSortedCollection buffer;

    public BoundedBuffer(long capacity) {
        long size = capacity;
        // Capping before the int cast keeps large requests in range: capacity 5000 gives size
        // 1024, while capacity 300 stays 300.
        if (capacity > 1024) {
            size = 1024;
        }
        this.buffer = new KeyedSortedCollection((int) size, (byte) 2);
    }
}
