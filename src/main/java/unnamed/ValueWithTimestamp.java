package unnamed;

public final class ValueWithTimestamp {

   public static final TagSerializer pairStyle;
   public final AlbumKey value;
   public final long timestamp;


   static {
      pairStyle = new TagSerializer((byte)24);
   }

   /**
    * Pairs an album key with a timestamp; both fields are fixed after construction.
    */
   public ValueWithTimestamp(AlbumKey value, long timestamp) {
      this.value = value;
      this.timestamp = timestamp;
   }
}
