package unnamed;

/**
 * Speed factors of real-time games, given in percent of the normal speed (100); the game options
 * page lists them by this text.
 */
public final class SpeedFactor {
   private SpeedFactor() {
   }

   /** The factor as the options list shows it, e.g. 150 gives "150%". */
   public static String format(int percent) {
      return percent + "%";
   }
}
