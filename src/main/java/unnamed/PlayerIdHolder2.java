package unnamed;

/**
 * A player id written under tag '2' by TaggedValueCodec3; the value is kept as read.
 */
public final class PlayerIdHolder2 {
   public final int value;

   public PlayerIdHolder2(int value) {
      this.value = value;
   }
}
