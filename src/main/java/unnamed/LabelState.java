package unnamed;

/**
 * The host state of a TextLabel: the theme it was made with and whether hovering shows the hand
 * cursor.
 */
public final class LabelState extends InputState implements ViewState, HostState {

   public final ThemeFactory theme;
   public boolean cursorEnabled;

   public LabelState(ThemeFactory theme) {
      this.theme = theme;
   }
}
