/*
 * Returns a fixed-size list view over the given items, or the shared EmptyList.INSTANCE when none
 * are passed.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class CollectionUtil extends ClientSession {
    public static List listOf(Object... items) {
        return items.length > 0 ? Arrays.asList(items) : EmptyList.INSTANCE;
    }
}
