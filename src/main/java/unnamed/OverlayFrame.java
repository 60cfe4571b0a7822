package unnamed;

/**
 * The stretchable frame drawn over the map (the overlay texture split at its middle) and the
 * texture's full height; GameScene.finish() sets both.
 */
public final class OverlayFrame {
   public static int height;
   public static NinePatchPainter patch;

   private OverlayFrame() {
   }
}
