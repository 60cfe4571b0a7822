/*
 * Maps a FilterMode to the matching texture filter by ordinal position.
 */
package unnamed;

public enum TextureFilter {
   INT_SMOOTH,
   INT_SMOOTH_MIPMAP,
   INT_PIXELY;

   public static TextureFilter fromFormat(FilterMode format) {
      // Only the first three ordinals map, so FilterMode's constants must stay in this order; any
      // other value throws through ThrowHelper.
      switch(format.ordinal()) {
      case 0:
         return INT_SMOOTH;
      case 1:
         return INT_SMOOTH_MIPMAP;
      case 2:
         return INT_PIXELY;
      default:
         ThrowHelper.throwWithMessage(format, "Format not implemented: ");
         return null;
      }
   }
}
