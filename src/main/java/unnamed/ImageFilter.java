/*
 * Four filter constants, plus a mapping from FilterMode by ordinal. Ordinals 0, 1 and 2 give the
 * three INT_ constants, and any other ordinal goes to ThrowHelper.
 */
package unnamed;

public enum ImageFilter {
   PNG,
   INT_SMOOTH,
   INT_SMOOTH_MIPMAP,
   INT_PIXELY;

   public static ImageFilter fromImageFormat(FilterMode format) {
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
