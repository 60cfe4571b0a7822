package unnamed;

public enum Enabled {

   ENABLED,
   ENABLED_HIGHLIGHTED,
   DISABLED;

   private Enabled(){}
   
   public final boolean isEnabled() {
      // ENABLED_HIGHLIGHTED also counts as enabled.
      return this != Enabled.DISABLED;
   }

   /** The name some callers use for isEnabled. */
   public final boolean isActive() {
      return isEnabled();
   }
}
