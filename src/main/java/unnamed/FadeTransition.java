/*
 * Timed animation on layer 1. While it runs, it multiplies the drawing alpha by a factor that
 * rises from alpha/255 to 1 as progress goes from 0 to 1. After drawing, applyLayer restores the
 * canvas state.
 */
package unnamed;

public final class FadeTransition extends AbstractTimedAnimation {

  public int alpha;
  public static final TaggedValueCodec3 TYPE = new TaggedValueCodec3((byte) 18);
  public static final TaggedValueCodec3 SERIALIZER = TYPE;

  @Override
  public final byte getLayer() {
    return (byte) 1;
  }

  @Override
  public final float adjustX(float startX, float endX, long duration, float startWidth, float height, float maxWidth, float startY, float endY, float maxHeight) {
    return startX;
  }

  @Override
  public final float adjustY(float startX, float endX, long duration, float startWidth, float height, float maxWidth, float startY, float endY, float maxHeight) {
    return endX;
  }

  @Override
  public final void applyEffect(Canvas3 context, long time, float x, float y, float width, float height, float boundsWidth, float boundsHeight, float devicePixelRatio, float fontHeight) {
    float alphaFactor = (float) this.alpha / 255.0F;
    float progress = getProgress(time);
    // Clamping makes times before the start or after the end hold the first or final factor.
    progress = MathHelper.clampFloat(progress, 0.0F, 1.0F);
    // Linear blend toward 1. For example, alpha 128 at half progress gives 0.502 + 0.498 * 0.5 ≈
    // 0.751.
    alphaFactor += (1.0F - alphaFactor) * progress;
    context.multiplyAlpha(alphaFactor);
  }

  @Override
  public final void applyLayer(Canvas3 context, long time) {
    context.restoreState();
  }
}
