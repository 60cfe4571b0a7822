/*
 * Keeps a per-nation timer entry, created on first request with randomized timers, plus a size
 * that never drops below 1.
 */
package unnamed;

public final class SlotTable {
   public int size;
   public SeededRandom reader;
   public KeyedSortedCollection table;

   public final void setSize(int sz) {
      // Zero or negative sizes clamp to 1, so -5 becomes 1.
      if (sz < 1) {
         sz = 1;
      }

      this.size = sz;
   }

   public final TimerState getEntry(PlayerState entity) {
      // Entries are keyed by entityRef; random draws happen only on a nation's first lookup, so
      // the order of first lookups decides which values each nation gets from the shared reader.
      TimerState entry = (TimerState)this.table.entries.get(entity.entityRef);
      if (entry == null) {
         SeededRandom rnd = this.reader;
         TimerState newEntry = new TimerState();
         newEntry.count = 0;
         newEntry.level = 0;
         newEntry.startTime = rnd.nextInt(12);
         newEntry.lastTime = rnd.nextInt(14);
         newEntry.endTime = rnd.nextInt(12);
         newEntry.pauseTime = rnd.nextInt(14);
         newEntry.deadline = Long.MIN_VALUE;
         newEntry.offsetX = 0;
         newEntry.offsetY = 0;
         this.table.putValue(entity.entityRef, newEntry);
         entry = newEntry;
      }

      return entry;
   }

   public static final TaggedValueCodec codec = new TaggedValueCodec((byte)1);
   public static final TaggedValueCodec serializer = codec;
}
