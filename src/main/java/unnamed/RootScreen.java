package unnamed;

/**
 * The host of the root window and of the full screens (BaseScreen), made from the theme: it
 * knows the window or screen that it serves, and their panels fade with the transition that
 * panels use when they name none.
 */
public final class RootScreen implements ScreenContext {
   /** The theme this host was made with. */
   public final ThemeFactory theme;
   /** The window or screen this host serves, or null while it serves none. */
   public CompositeWidget owner;

   public RootScreen(ThemeFactory theme) {
      this.theme = theme;
   }

   @Override
   public AbstractEffect getPrimaryStyle() {
      return ThemeFactory.TRANSITION;
   }

   @Override
   public AbstractEffect getSecondaryStyle() {
      return ThemeFactory.TRANSITION;
   }

   /** Draws nothing of its own: the window's content and panels cover the whole area. */
   @Override
   public void paint(DrawSurface surface) {
   }

   /** The window or screen that took this host (CompositeWidget's constructor), or null. */
   @Override
   public void layout(TextLayout2 area) {
      this.owner = (CompositeWidget) area;
   }
}
