package unnamed;

/**
 * A player id written under tag '3' by TaggedValueCodec3; the value is kept as read.
 */
public final class PlayerIdHolder3 extends PlayerId {
   public final long value;

   public PlayerIdHolder3(long value) {
      this.value = value;
   }

   @Override
   public final char getTypeId() {
      return '3';
   }
}
