package unnamed;

/**
 * Mode 0 builds the options panel with the caller's context; any other mode ignores it and uses
 * the default context.
 */
public final class StyleFactory extends TypeProvider2 {
   public final byte mode;

   public StyleFactory(byte mode) {
      super((byte)0);
      this.mode = mode;
   }

   @Override
   public final DelegatingWrapper create(Context4 context) {
      switch (this.mode) {
         case 0:
            return new LobbyOptionsPanel(context);
         default:
            return new LobbyOptionsPanel(MarkupText.dictionary);
      }
   }
}
