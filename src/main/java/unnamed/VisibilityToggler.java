/*
 * A display-options panel that, before its own visibility update, chooses between two views. It
 * shows the layout and hides the feed when the game is enabled but the user is unregistered and
 * lacks access; otherwise it shows the feed.
 */
package unnamed;

public final class VisibilityToggler extends GameDisplayOptionsPanel {
   public final GameHandle handle;
   public final LayoutWrapper layout;
   public final ThreadMessageFeed feed;

   public VisibilityToggler(Content[] contents, GameHandle handle, LayoutWrapper layout, ThreadMessageFeed feed) {
      super("--", contents, (byte)2);
      this.handle = handle;
      this.layout = layout;
      this.feed = feed;
   }

   /** The same toggler from the header's children as GameActionTask lists them (each is a Content). */
   public VisibilityToggler(Element2[] contents, GameHandle handle, LayoutWrapper layout, ThreadMessageFeed feed) {
      // Arrays.copyOf with Content[].class copies into a new Content array and throws
      // ArrayStoreException if any element is not a Content.
      this(java.util.Arrays.copyOf(contents, contents.length, Content[].class), handle, layout, feed);
   }

   @Override
   public final void updateVisibility(Canvas event) {
      boolean enabled = this.handle.state.enabled;
      BaseWidget layoutView = this.layout;
      DelegatingView2 feedView = this.feed;
      if (enabled && !this.handle.isRegistered() && !AccessRules.canAccess(this.handle.getUser(), false)) {
         layoutView.setVisibility(Visibility.VISIBLE);
         feedView.setVisibility(Visibility.INVISIBLE_GONE);
      } else {
         layoutView.setVisibility(Visibility.INVISIBLE_GONE);
         feedView.setVisibility(Visibility.VISIBLE);
      }

      // The superclass update runs only after both views have been set.
      super.updateVisibility(event);
   }
}
