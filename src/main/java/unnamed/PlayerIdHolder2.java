package unnamed;

/**
 * A player id written under tag '2' by TaggedValueCodec3; the value is kept as read.
 */
public final class PlayerIdHolder2 extends PlayerId {
   public final int value;

   public PlayerIdHolder2(int value) {
      this.value = value;
   }

   @Override
   public final char getTypeId() {
      return '2';
   }
}
