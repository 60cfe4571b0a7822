/*
 * A tracked record whose identity is its key alone: equals and hashCode use only the key. Two
 * items with different counts, times or sums are still equal if their keys are equal. The other
 * fields are plain mutable state.
 */
package unnamed;

public final class TrackedItem implements Identifiable {

   public final FilteredRequest key;
   public long count;
   public long total;
   public DateTime createdAt;
   public DateTime updatedAt;
   public long minimum;
   public long maximum;
   public long sum;
   public UpdateMark revision;
   public long last;
   public boolean isDefault;
   public static final TypedCodec3 DEFAULT_STYLE = new TypedCodec3((byte)27);
   /**
    * VERSION is the same instance as DEFAULT_STYLE, not a separate codec.
    */
   public static final TypedCodec3 VERSION = DEFAULT_STYLE;


   @Override
   public final boolean equals(Object other) {
      if(other != null && other instanceof TrackedItem) {
         FilteredRequest otherKey = ((TrackedItem)other).key;
         ComparableValueBox ownKey = this.key;
         if(ownKey != null) {
            return ownKey.equals(otherKey);
         } else {
            // Two items with null keys are equal, which matches hashCode giving 0 for a null key.
            if(otherKey == null) {
               return true;
            }

            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      ComparableValueBox ownKey = this.key;
      return ownKey == null ? 0 : ownKey.hashCode();
   }

   @Override
   public final ComparableValueBox id() {
      return this.key;
   }

   public TrackedItem(FilteredRequest key) {
      this.key = key;
   }
}
