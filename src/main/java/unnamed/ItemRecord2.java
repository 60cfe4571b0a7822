/*
 * Holds the fields of one record and bases equality, hashing and id() on the final key alone, so
 * two records with equal keys count as the same no matter what their other fields hold. getState
 * and attach read and write the parent field, and toString formats the title for the current
 * locale.
 */
package unnamed;

public final class ItemRecord2
   implements Identifiable, StateHolder
{
   public static final TypedCodec3 CODE_TABLE = new TypedCodec3((byte)26);
   /**
    * Both names refer to the same codec object.
    */
   public static final TypedCodec3 BUFFER_FORMAT = CODE_TABLE;
   public AppLocale source;
   public ImageResource parent;
   public int flags;
   public final MarkerValue key;
   public Fraction owner;
   public String prefix;
   public String label;
   public String title;
   public SmallInt range;
   public String summary;
   public MapTexture timestamp;
   public DateTime lowerBound;
   public DateTime upperBound;

   public ItemRecord2(MarkerValue key) {
      super();
      this.key = key;
   }

   @Override
   public final ImageResource getState() {
      return this.parent;
   }

   @Override
   public final void attach(PictureProxy state) {
      this.parent = state;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != null && other instanceof ItemRecord2) {
         MarkerValue otherKey = ((ItemRecord2)other).key;
         ComparableValueBox ownKey = this.key;
         // Two records with null keys are equal, which matches hashCode returning 0 for a null
         // key.
         if (ownKey == null) {
            return otherKey == null;
         }
         return ownKey.equals(otherKey);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.key == null ? 0 : this.key.hashCode();
   }

   @Override
   public final ComparableValueBox id() {
      return this.key;
   }

   @Override
   public final String toString() {
      return LogSettings.logger.format(AppLocale.getCurrent(), this.title);
   }

   /** The record's revision mark, which RemoteDataSource keeps as the newest one seen (TaggedErrorCallback kind 5). */
   public UpdateMark revision;
}
