package unnamed;

public final class ItemList3 extends DelegatingWrapper {
   public static final RecordCodec TYPE = new RecordCodec((byte) 26);
   public ToggleState2[] items;
   public int count;
   /** The hold's capacity, the count under the name the hold's stacking check reads; set with count. */
   public int limit;

   /**
    * The variant byte is handed unchanged to the base wrapper.
    */
   public ItemList3(byte variant) {
      super(variant);
   }
}
