package unnamed;

/**
 * A cached entry for one user: the record that a player search or a session holder reads back
 * (ResourceHolder3's cache keeps one per id; TaggedHolder answers getSession from it).
 */
public final class TextureSlot {

   public final MapTexture texture;

   public TextureSlot(MapTexture texture) {
      this.texture = texture;
   }
}
