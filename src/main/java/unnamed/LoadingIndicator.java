package unnamed;

/**
 * The busy indicator shown while something loads. GameScene.finish() sets its icon from the
 * loading animation (the same animation backs ProgressIndicator.icon).
 */
public final class LoadingIndicator {
   public static final IndicatorState current = new IndicatorState();
   /** The spinner drawn while loading; null until the game scene has loaded. */
   public static Drawable icon;

   private LoadingIndicator() {
   }
}
