/*
 * Holds keyed category records in sorted order, and the query methods walk them in that order. A
 * shared instance is built once with the core category under SmallInt.ZERO.
 */
package unnamed;

public final class ComponentRegistry implements CategorySource {
   public KeyedSortedCollection entries;
   /** The registry that the static block builds with the core category; panels read it. */
   public static final ComponentRegistry shared;

   static {
      SmallInt category = SmallInt.ZERO;
      ComponentRegistry registry = new ComponentRegistry();
      registry.entries = new KeyedSortedCollection(8, (byte) 1);
      MessageRecord record = MessageRecord.create(category, "Core[i18n]: Core", Long.MAX_VALUE);
      // Records are keyed by their source field, the key that getName looks up by category.
      registry.entries.putValue(record.source, record);
      shared = registry;
   }

   /**
    * A fresh component of a factory key, built in the shared context (MarkupText.dictionary), as
    * the panel presenters build their models through the shared registry.
    */
   public final DelegatingWrapper create(GameUtil key) {
      return MarkupText.dictionary.getCachedFont(key);
   }

   /**
    * Returns the extra of the first record in order that has one, or null when none does.
    */
   public final Milliseconds findFirstDefinition() {
      int count = this.entries.order.size;

      for(int i = 0; i < count; ++i) {
         Milliseconds definition = ((MessageRecord) this.entries.valueAt(i)).extra;
         if (definition != null) {
            return definition;
         }
      }

      return null;
   }

   /**
    * Uses the same scan but returns that record's level, or Long.MAX_VALUE when no record has
    * extra.
    */
   public final long findFirstTimestamp() {
      int count = this.entries.order.size;

      for(int i = 0; i < count; ++i) {
         MessageRecord record = (MessageRecord) this.entries.valueAt(i);
         if (record.extra != null) {
            return record.level;
         }
      }

      return Long.MAX_VALUE;
   }

   public final SmallInt getItem(int index) {
      return (SmallInt) this.entries.order.get(index);
   }

   public final int size() {
      return this.entries.order.size;
   }

   public final String getName(SmallInt category) {
      return ((MessageRecord) ((ProbingObjectMap) this.entries.store).get(category)).key;
   }

   public final boolean hasRecentItem() {
      int index = this.entries.order.size;

      // Scans from the last record back and stops at the first whose timestamp reaches the fixed
      // cutoff; an empty registry gives false.
      while(index > 0) {
         --index;
         if (((MessageRecord) this.entries.valueAt(index)).timestamp >= 13392000000L) {
            return true;
         }
      }

      return false;
   }
}
