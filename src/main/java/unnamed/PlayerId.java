package unnamed;

/**
 * Who a value belongs to, as TaggedValueCodec3 writes it: a tag char picks the form, '0' for
 * nobody (NONE) and '1' to '3' for the id holders.
 */
public class PlayerId {
   public static final PlayerId NONE = new PlayerId();

   public char getTypeId() {
      return '0';
   }
}
