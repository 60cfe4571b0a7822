/*
 * Pairs a file key with a tracked value and registers a listener on that value at construction.
 * Ordering follows the value's track time with later times first, while equality, hashing and text
 * use only the key.
 */
package unnamed;

/**
 * Class for tracking item comparable.
 */
public final class SortableEntry2 implements Comparable {

    /** Key. */
    public final FileNode key;
    /** Value. */
    public final Identifiable2 track;

    /**
     * Creates an sortable entry.
     *
     * @param server Server, where we track items.
     * @param k      Key.
     * @param v      Tracked value.
     */
    public SortableEntry2(Object server, FileNode k, Identifiable2 v) {
        key = k;
        track = v;
        // The listener is bound to the given server and key, so every entry attaches one to its
        // value when created.
        v.setListener(new TrackListenerImpl(server, k));
    }

    @Override
    public int compareTo(Object o) {
        SortableEntry2 s = (SortableEntry2) o;
        // Null gives -1 and equal instants give 0. An own time not after the other's gives 1, so
        // an earlier entry sorts after a later one.
        int r = -1;
        if (s != null) {
            DateTime me = track.getTrack();
            DateTime other = s.track.getTrack();
            if (me.isSameInstant(other)) {
                r = 0;
            } else if (!me.isAfter(other)) {
                r = 1;
            }
        }
        return r;
    }

    @Override
    public boolean equals(Object ob) {
        if (ob == null) return false;
        boolean cmpr;
        if (ob instanceof SortableEntry2) {
            SortableEntry2 e = (SortableEntry2) ob;
            cmpr = key.equals(e.key);
        } else {
            cmpr = false;
        }
        return cmpr;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
