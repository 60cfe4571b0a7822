package unnamed;

public final class TaggedValue2 {
   public final StyleEntry style;
   public final String label;

   /**
    * Unpacks a generic pair: delegate becomes the style and holder the label.
    */
   public TaggedValue2(DiscoveryCashierAdapter entry) {
      this.style = (StyleEntry)entry.delegate;
      this.label = (String)entry.holder;
   }
}
