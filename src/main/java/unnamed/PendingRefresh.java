package unnamed;

/**
 * The event icon that the diplomacy event screen (DiplomacyEventScreen) has the game's overlays
 * show: the icon layout (null for none) and the time, in Clock.currentMillis() terms, at which it
 * goes away. Long.MAX_VALUE keeps it until the screen's next update or event replaces it.
 */
public final class PendingRefresh {
   public final DiplomacyEventScreen screen;
   public SettingsData icon;
   public long expiresAt = Long.MAX_VALUE;

   public PendingRefresh(DiplomacyEventScreen screen) {
      this.screen = screen;
   }

   /** True while an icon is set and its deadline has not passed. */
   public final boolean isShowing(long now) {
      return this.icon != null && now < this.expiresAt;
   }

   /** True while an icon is set and its deadline has not passed at Clock.currentMillis(). */
   public final boolean isShowing() {
      return isShowing(Clock.currentMillis());
   }
}
