package unnamed;

/**
 * Builds the button states of a sprite sheet.
 */
public final class UtilsHelper
{
   private UtilsHelper()
   {
   }

   /** One state: the background tile with the frame drawn over it. */
   public static FrameDrawable combine(final Drawable tile, final Drawable frame)
   {
      return new FrameDrawable(tile, frame);
   }
}
