package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds maps. */
public abstract class MapBuilder {
    // -- Capacity handling ----

    /** Returns the appropriate capacity for a HashMap with the given size. */
    public static int capacityFor(int size) {
        if (size < 0) return size;
        if (size < 3) return size + 1;
        if (size < 1 << 30) return (int) (size / 0.75f + 1f);
        // Integer.MAX_VALUE is returned from 2 to the 30th on, where the division would give a
        // value too large for an int.
        return Integer.MAX_VALUE;
    }

    /** Same as {@link #capacityFor(int)}, under the name collection helpers use. */
    public static int mapCapacity(int size) {
        return capacityFor(size);
    }

    // = Utility

    /**
     * Returns a map of the given {@code entries}: the shared empty map, a singleton map,
     * or a new {@link LinkedHashMap} holding all of them in order.
     */
    public static Map toMap(ArrayList entries) {
        Map map;
        switch (entries.size()) {
            // Zero and one entries reuse shared or singleton maps, which cannot be changed; only
            // two or more entries give a LinkedHashMap the caller can modify.
            case 0: map = EmptyMap.EMPTY;
                break;
            case 1: EntryPair entry = (EntryPair) entries.get(0);
                map = Collections.singletonMap(entry.first, entry.second);
                break;
            default: int capacity = capacityFor(entries.size());
                map = new LinkedHashMap<>(capacity);

                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    entry = (EntryPair) entries.get(i);
                    // A duplicate key keeps its first position, but the later entry's value
                    // replaces the earlier one.
                    map.put(entry.first, entry.second);
                }
        }
        return map;
    }
}
