package unnamed;

/**
 * A sprite state made of two drawables painted over each other in the same bounds: the tile
 * first, then the frame on top of it.
 */
public final class FrameDrawable extends CompositeAction
{
   public final Drawable tile;
   public final Drawable frame;

   public FrameDrawable(final Drawable tile, final Drawable frame)
   {
      super(tile, frame);
      this.tile = tile;
      this.frame = frame;
   }
}
