/*
 * Static set helpers that keep insertion order: union copies two sets into a LinkedHashSet, and
 * setOf picks an empty, singleton or linked set by argument count.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtils extends AppUtils {
    public static LinkedHashSet union(Set first, Set other) {
        int value2 = Integer.valueOf(other.size()).intValue();
        // Capacity comes from the combined count, so it can exceed the result size when the sets
        // overlap. Elements of first come before new ones from other, and duplicates keep their
        // first position.
        int num = MapBuilder.capacityFor(first.size() + value2);
        LinkedHashSet result = new LinkedHashSet(num);
        result.addAll(first);
        result.addAll(other);
        return result;
    }

    public static Set setOf(Object... array) {
        Set result;
        // No arguments give the shared empty set and one gives Java's immutable singleton. Two or
        // more go into a LinkedHashSet that drops repeats, so (a, b, a) yields [a, b].
        if (array.length <= 0) {
            result = EmptyElementSet.INSTANCE;
        } else if (array.length == 1) {
            Set singleton = Collections.singleton(array[0]);
            result = singleton;
        } else {
            LinkedHashSet set = new LinkedHashSet(MapBuilder.capacityFor(array.length));
            int length = array.length;
            int index = 0;
            while (index < length) {
                set.add(array[index]);
                index++;
            }
            result = set;
        }
        return result;
    }
}
