package unnamed;

/**
 * A player id written under tag '1' by TaggedValueCodec3; the value is kept as read.
 */
public final class PlayerIdHolder1 extends PlayerId {
   public final int value;

   public PlayerIdHolder1(int value) {
      this.value = value;
   }

   @Override
   public final char getTypeId() {
      return '1';
   }
}
