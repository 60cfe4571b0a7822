package unnamed;

/**
 * Tints a pixel with a fixed colour, channel by channel; white (-1) leaves it as it is.
 */
public final class ColorTransform implements IntMapper {
   public final int color;

   public ColorTransform(int color) {
      this.color = color;
   }

   @Override
   public final int map(int value) {
      return GameUtils.multiplyColors(value, this.color);
   }
}
