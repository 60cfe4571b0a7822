package unnamed;

import java.util.HashMap;

/**
 * Int key to object value map; a missing key reads as null, and containsKey tells a key stored
 * with null apart from a missing one.
 */
public final class IntObjectMap {
   public final HashMap<Integer, Object> entries;

   public IntObjectMap(int capacity) {
      this.entries = new HashMap<>(capacity < 0 ? 0 : capacity);
   }

   public final Object get(int key) {
      return this.entries.get(key);
   }

   public final Object put(int key, Object value) {
      return this.entries.put(key, value);
   }

   public final boolean containsKey(int key) {
      return this.entries.containsKey(key);
   }
}
