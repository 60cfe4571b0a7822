package unnamed;

/**
 * The pack tasks in the order they were entered, each under its key; read under lock (the pack
 * size poll copies them out, SwitchCallback kind 10).
 */
public final class PackTaskMap {
    /** One task under its key. */
    public static final class Entry {
        public final Object key;
        public final PackTask value;

        public Entry(Object key, PackTask value) {
            this.key = key;
            this.value = value;
        }
    }

    public final Object lock = new Object();
    /** The Entry objects. */
    public final ObjectList entries = new ObjectList();

    public final int size() {
        return this.entries.size;
    }

    public final Entry entryAt(int index) {
        return (Entry) this.entries.get(index);
    }
}
