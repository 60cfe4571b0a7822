package unnamed;

/**
 * The host state of a TextLabel: the theme it was made with and whether hovering shows the hand
 * cursor.
 */
public final class LabelState extends InputState implements ViewState, HostState, ScreenContext {

   public final ThemeFactory theme;
   public boolean cursorEnabled;
   /** False when the label's text is shown as it is, with no markup read from it. */
   public boolean markup = true;

   public LabelState(ThemeFactory theme) {
      this.theme = theme;
   }

   // As the host of its label (TextLabel's constructor): the label fades with the transition that
   // panels use when they name none, and draws its text itself.

   /** The label this state belongs to, or null while it is not made yet. */
   public TextLabel label;

   @Override
   public AbstractEffect getPrimaryStyle() {
      return ThemeFactory.TRANSITION;
   }

   @Override
   public AbstractEffect getSecondaryStyle() {
      return ThemeFactory.TRANSITION;
   }

   @Override
   public void paint(DrawSurface surface) {
   }

   @Override
   public void layout(TextLayout2 area) {
      this.label = (TextLabel) area;
   }
}
