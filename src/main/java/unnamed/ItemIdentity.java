package unnamed;

/**
 * Equality and hash use only identity; the mutable fields are ignored.
 */
public final class ItemIdentity implements Identifiable {
   public final PlaylistKey identity;
   /** The loaded record of the space; null until it is loaded (the schedule load clears it). */
   public ItemRecord owner;
   /**
    * The loaded content of the space (what the views show: its times and title); null until it
    * is loaded, which queues the space's resource for loading (TaggedErrorCallback kind 4).
    */
   public PlaylistRecord info;
   public ProgressTracker2 binding;
   public TimeUuid state;

   /** The playlist key (identity), under the name the schedule load checks a space against; set with identity. */
   public final PlaylistKey key;
   /** The plan space the schedule load filed under this key (AnalysisController.cacheB). */
   public PlanSpace space;
   /** A fresh mark at each change of the space, so observers see it. */
   public UpdateMark revision;
   /** The user's attempt at the item (the plan list shows its grade and whether it is done); null for none. */
   public Attempt attempt;
   /** The result of the user's finished attempt (the plan list shows the result view while there is one); null for none. */
   public Object result;

   public ItemIdentity(PlaylistKey identity) {
      this.identity = identity;
      this.key = identity;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (other != null) {
         if (!(other instanceof ItemIdentity)) {
            return false;
         }

         PlaylistKey otherIdentity = ((ItemIdentity)other).identity;
         ComparableValueBox own = this.identity;
         // Two null identities count as equal.
         if (own == null) {
            return otherIdentity == null;
         }

         result = own.equals(otherIdentity);
      }

      return result;
   }

   @Override
   public final int hashCode() {
      ComparableValueBox own = this.identity;
      return own == null ? 0 : own.hashCode();
   }

   @Override
   public final ComparableValueBox id() {
      return this.identity;
   }

   /**
    * Shows the localized name, or a fixed "n/a" text before info is set.
    */
   @Override
   public final String toString() {
      AppLocale locale = AppLocale.current();
      PlaylistRecord info = this.info;
      String text;
      if (info != null) {
         text = info.nameKey;
         return Localizer.INSTANCE.localize(locale, text);
      } else {
         text = Localizer.INSTANCE.literal("na[i18n]: n/a");
         return text;
      }
   }
}
