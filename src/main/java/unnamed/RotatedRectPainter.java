package unnamed;

/**
 * Animates a rectangle as if it turns about its vertical centre line, easing from angle degrees
 * back to flat as progress goes from 0 to 1. applyEffect() maps the four corners onto a trapezoid
 * in which the left edge grows taller and the right edge shorter with the sine of the angle, while
 * both edges move toward the centre with its cosine. Positions are not shifted, and the layer is
 * cleared when applied.
 */
public final class RotatedRectPainter extends AbstractTimedAnimation {
   public static final TaggedValueCodec3 SHAPE_KEY = new TaggedValueCodec3((byte)19);
   /**
    * The same instance as SHAPE_KEY.
    */
   public static final TaggedValueCodec3 SERIALIZER = SHAPE_KEY;
   public int angle;

   @Override
   public final byte getLayer() {
      return 7;
   }

   @Override
   public final void applyLayer(Canvas3 canvas, long time) {
      canvas.clear();
   }

   @Override
   public final float adjustX(float x, float y, long time, float left, float top, float width, float height, float extraX, float extraY) {
      return x;
   }

   @Override
   public final float adjustY(float x, float y, long time, float left, float top, float width, float height, float extraX, float extraY) {
      return y;
   }

   @Override
   public final void applyEffect(Canvas3 canvas, long time, float x, float y, float left, float top, float width, float height, float extraX, float extraY) {
      // Converts the remaining angle to radians; 0.017453292 is pi/180. At progress 1 the angle is
      // 0 and the quad equals the rectangle.
      float radians = (1.0F - super.getProgress(time)) * (float)this.angle * 0.017453292F;
      float halfWidth = width / 2.0F;
      float halfHeight = height / 2.0F;
      float centerX = left + halfWidth;
      float centerY = top + halfHeight;
      int[] table = MathUtil.table;
      double rotation = radians;
      float offsetX = (float)Math.cos(rotation) * halfWidth;
      float quarterHeight = halfHeight / 2.0F;
      // With angle 90 at progress 0, where halfHeight is h, the left edge spans 1.5h above and
      // below the centre and the right edge 0.5h. Both edges sit at centerX because the cosine is
      // 0.
      float outerOffset = (float)Math.sin(rotation) * quarterHeight + halfHeight;
      float innerOffset = halfHeight - quarterHeight * (float)Math.sin(rotation);
      float right = left + width;
      float bottom = top + height;
      float leftEdge = centerX - offsetX;
      float rightEdge = centerX + offsetX;
      // Arguments are the source corners clockwise from top-left, followed by their destination
      // points in the same order.
      canvas.transformMatrix(left, top, right, top, right, bottom, left, bottom, leftEdge, centerY - outerOffset, rightEdge, centerY - innerOffset, rightEdge, centerY + innerOffset, leftEdge, centerY + outerOffset);
   }
}
