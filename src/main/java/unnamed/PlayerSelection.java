package unnamed;

/**
 * A player picked in a list, with the session and the resources of the window that shows it: the
 * selection's actions (ScheduledAction2) open its profile, the friends window or its download.
 * The friends screen's Search, Relations and Download buttons run these actions on the screen's
 * own session, context and selected user, which are set after its buttons are built; refresh reads
 * them again before an action runs.
 */
public final class PlayerSelection {

   public NetworkComponentsProvider window;
   public Object context;
   public MapTexture selected;
   /** The friends screen the selection is read from; null for a fixed selection. */
   public final FriendsScreen screen;

   public PlayerSelection(NetworkComponentsProvider window, Object context, MapTexture selected) {
      this.window = window;
      this.context = context;
      this.selected = selected;
      this.screen = null;
   }

   public PlayerSelection(FriendsScreen screen) {
      this.screen = screen;
      refresh();
   }

   /** Takes the friends screen's current session, context and selected user (FriendsScreen.key). */
   public final void refresh() {
      if (this.screen != null) {
         this.window = this.screen.components;
         this.context = this.screen.context;
         this.selected = this.screen.key;
      }
   }
}
