package unnamed;

/**
 * Holds the texture that backdrops are drawn from; GameScene.finish() sets it from the loaded
 * backdrop asset.
 */
public final class BackdropRenderer {
   public static Texture texture;

   private BackdropRenderer() {
   }

   public static void setTexture(Texture texture) {
      BackdropRenderer.texture = texture;
   }
}
