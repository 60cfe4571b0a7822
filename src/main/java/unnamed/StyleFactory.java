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

   /** The toggle button style: the same box style that the other toggles are pressed on. */
   public static SceneContext toggleStyle(ThemeFactory theme, ThemeFactory layer) {
      return BrushFactory.createBox(theme, layer);
   }

   /** The brush of a separator line. */
   public static Label separatorStyle(ThemeFactory theme, ThemeFactory layer) {
      return BrushFactory.separator(theme, layer);
   }

   /** The scroll pane style that a scrolled list is laid out with. */
   public static ScrollPane createScrollStyle(ThemeFactory theme, ThemeFactory layer) {
      return GameUtils2.createScrollStyle(theme, layer);
   }
}
