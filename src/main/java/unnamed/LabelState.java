package unnamed;

/**
 * The host state of a TextLabel: the theme it was made with and whether hovering shows the hand
 * cursor.
 */
public final class LabelState extends InputState implements ViewState, HostState {

   public final ThemeFactory theme;
   public boolean cursorEnabled;
   /** False when the label's text is shown as it is, with no markup read from it. */
   public boolean markup = true;

   public LabelState(ThemeFactory theme) {
      this.theme = theme;
   }
}
