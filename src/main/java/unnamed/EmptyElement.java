package unnamed;

/**
 * An extent that is always 0: the empty cell that closes the diplomacy event screen's column
 * (DiplomacyEventScreen.createView) takes no room.
 */
public final class EmptyElement extends GameContext {
   public final byte kind;

   public EmptyElement(byte kind) {
      this.kind = kind;
   }

   @Override
   public final int getOffset() {
      return 0;
   }
}
