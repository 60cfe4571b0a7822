/*
 * A timed animation on layer 3 that leaves coordinates untouched and only changes the canvas alpha
 * as time passes. create fills in duration, easing and the index value that is blended, and pulse
 * returns a builder holding the same kind of settings for a colour pulse.
 */
package unnamed;

public final class FrameIndicator extends AbstractTimedAnimation {
   /**
    * TAG and SERIALIZER are the same codec object.
    */
   public static final TaggedValueCodec3 TAG = new TaggedValueCodec3((byte)20);
   public static final TaggedValueCodec3 SERIALIZER = TAG;
   public int index;

   public static FrameIndicator create(long duration, Easing interpolator, int index) {
      FrameIndicator indicator = new FrameIndicator();
      indicator.duration = duration;
      indicator.interpolator = interpolator;
      indicator.index = index;
      return indicator;
   }

   /** The settings of a colour pulse, which build turns into the animation. */
   public static PulseBuilder pulse(long duration, Easing easing, int color) {
      PulseBuilder builder = new PulseBuilder();
      builder.duration = duration;
      builder.easing = easing;
      builder.color = color;
      return builder;
   }

   @Override
   public byte getLayer() {
      return 3;
   }

   @Override
   public float adjustX(float x, float y, long time, float left, float top, float right, float bottom, float pivotX, float pivotY) {
      return x;
   }

   @Override
   public void applyLayer(Canvas3 canvas, long time) {
      // Restores the canvas by popping its last saved state.
      canvas.popState();
   }

   @Override
   public void applyEffect(Canvas3 canvas, long time, float x, float y, float left, float top, float right, float bottom, float pivotX, float pivotY) {
      float progress = this.getProgress(time);
      // Progress outside 0 to 1 is clamped first, so 1.3 blends as 1.0 and -0.2 as 0.0.
      float clamped = MathUtils.clamp(progress, 0.0F, 1.0F);
      // The blend of index and -1 at that fraction goes to setAlpha as a whole color int.
      int color = GameUtils.blendColors(clamped, this.index, -1);
      canvas.setAlpha(color);
   }

   @Override
   public float adjustY(float x, float y, long time, float left, float top, float right, float bottom, float pivotX, float pivotY) {
      return y;
   }
}
