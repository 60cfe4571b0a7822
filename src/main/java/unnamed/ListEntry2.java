/*
 * A list entry whose fixed key doubles as its id. toString returns the label, which is null until
 * set, and the other fields are plain mutable state.
 */
package unnamed;

public final class ListEntry2 implements Identifiable {

   public final ComparableHolder3 key;
   public boolean selected;
   public long startTime;
   public long endTime;
   public MapTexture group;
   public EntryDetail detail;
   public String label;

   @Override
   public final String toString() {
      return this.label;
   }

   @Override
   public final ComparableValueBox id() {
      return this.key;
   }

   public ListEntry2(ComparableHolder3 key) {
      this.key = key;
   }
}
