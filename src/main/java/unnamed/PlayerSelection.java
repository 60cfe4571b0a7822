package unnamed;

/**
 * A player picked in a list, with the session and the resources of the window that shows it: the
 * selection's actions (ScheduledAction2) open its profile, the friends window or its download.
 */
public final class PlayerSelection {

   public final NetworkComponentsProvider window;
   public final Object context;
   public MapTexture selected;

   public PlayerSelection(NetworkComponentsProvider window, Object context, MapTexture selected) {
      this.window = window;
      this.context = context;
      this.selected = selected;
   }
}
