package unnamed;

public final class Widget extends DelegatingWrapper {
   public static final RecordCodec CODEC = new RecordCodec((byte)20);
   public int[] slotKeys;
   public StateKey parent;
   public Cap[] slotCaps;
   public KeyedSortedCollection[] slotTables;
   public int count;
   public ItemKey style;
   public int id;
   public int offsetX;
   public int offsetY;
   public int first;
   public int second;
   public int third;
   public int fourth;
   public int extent;

   /**
    * A plain data holder. The kind byte only goes to the base class, and every field is left for
    * callers to fill.
    */
   public Widget(byte kind) {
      super(kind);
   }
}
