package unnamed;

/**
 * The target that MapScreen leaves on its color picker's binder: it carries the screen, so the
 * picker's change handler can find the badge, presenter and viewport it updates.
 */
public final class MapHandler {
   public final byte kind;
   public final MapScreen screen;

   public MapHandler(MapScreen screen, byte kind) {
      this.kind = kind;
      this.screen = screen;
   }
}
