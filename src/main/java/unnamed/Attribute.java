package unnamed;

/**
 * A tag attached to every frame of a layer that shows one source region: it keeps a copy of the
 * region (the frame's tint rectangle) and matches any frame with the same region.
 */
public final class Attribute {
   public short tintR;
   public short tintG;
   public short tintB;
   public short tintA;
   public TileHighlight piece;

   /** Takes over the frame's source region; called again whenever the frame's region changes. */
   public final void copyFrom(TintedSprite frame) {
      this.tintR = frame.tintR;
      this.tintG = frame.tintG;
      this.tintB = frame.tintB;
      this.tintA = frame.tintA;
   }

   public final boolean matches(TintedSprite frame) {
      return this.tintR == frame.tintR && this.tintG == frame.tintG && this.tintB == frame.tintB && this.tintA == frame.tintA;
   }
}
