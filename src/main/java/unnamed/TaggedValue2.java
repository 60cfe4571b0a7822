package unnamed;

public final class TaggedValue2 {
   public final ProductInfo product;
   public final String label;

   /**
    * Unpacks a generic pair: delegate becomes the product details and holder the offer token.
    */
   public TaggedValue2(DiscoveryCashierAdapter entry) {
      this.product = (ProductInfo)entry.delegate;
      this.label = (String)entry.holder;
   }
}
