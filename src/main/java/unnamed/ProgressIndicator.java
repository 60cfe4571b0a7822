package unnamed;

/**
 * The progress indicator: how far the running job has come (current) and the icon drawn beside it,
 * set by GameScene.finish() from the loading animation.
 */
public final class ProgressIndicator {
   public static final ProgressState current = new ProgressState();
   /** The animation drawn while a job runs; null until the game scene has loaded. */
   public static Drawable icon;

   private ProgressIndicator() {
   }
}
