/*
 * Slides content into place over the animation's duration. The direction is stored as an angle and
 * mapped to a CompassDirection on every call, and each method branches on that direction's
 * ordinal. applyEffect translates the canvas along one axis by an offset scaled by one minus
 * progress, so the shift shrinks to zero as progress reaches 1. adjustX and adjustY shift a point
 * by the matching offset and leave the other axis unchanged. Any other direction ends in
 * ThrowHelper.
 */
package unnamed;

public final class SlideTransition extends AbstractTimedAnimation {
    public static final TaggedValueCodec3 DEFAULT_OPTIONS = new TaggedValueCodec3((byte) 23);
    public static final TaggedValueCodec3 SERIALIZER = DEFAULT_OPTIONS;
    public static final CompassDirection DEFAULT_DIRECTION = CompassDirection.NORTH;
    public short direction;

    /**
     * direction is narrowed to a short, so only angles within the short range are kept unchanged.
     */
    public static SlideTransition create(long duration, Easing easing, int direction) {
        SlideTransition transition = new SlideTransition();
        transition.duration = duration;
        transition.interpolator = easing;
        transition.direction = (short) direction;
        return transition;
    }

    @Override
    public final void applyEffect(Canvas3 canvas, long time, float x, float y, float w, float h, float ox,
                                  float oy, float ow, float oh) {
        CompassDirection dir = CompassDirection.fromAngle(this.direction);
        switch (dir.ordinal()) {
            case 0:
                // For example, h 100, oy 20 and progress 0.25 give a y translation of 120 × -0.75
                // = -90.
                canvas.translate(0.0F, (h + oy) * -(1.0F - this.getProgress(time)));
                break;
            case 1:
                canvas.translate((x - w) * (1.0F - this.getProgress(time)), 0.0F);
                break;
            case 2:
                canvas.translate(0.0F, (y - h) * (1.0F - this.getProgress(time)));
                break;
            case 3:
                canvas.translate((w + ox) * -(1.0F - this.getProgress(time)), 0.0F);
                break;
            default:
                ThrowHelper.throwWithMessage(dir, "Direction not implemented: ");
        }
    }

    @Override
    public final void applyLayer(Canvas3 canvas, long time) {
        canvas.pause();
    }

    @Override
    public final float adjustX(float x, float y, long time, float w, float h, float ox, float oy, float ow, float oh) {
        CompassDirection dir = CompassDirection.fromAngle(this.direction);
        switch (dir.ordinal()) {
            case 1:
                // Ordinal 1 shifts x here and then falls through to the return it shares with
                // ordinals 2 and 0.
                x -= (w - ox) * (1.0F - this.getProgress(time));
            case 2:
            case 0:
                return x;
            case 3:
                // For example, ox 10, ow 40, progress 0.5 and x 5 give 50 × 0.5 + 5 = 30.
                return (ox + ow) * (1.0F - this.getProgress(time)) + x;
            default:
                ThrowHelper.throwWithMessage(dir, "Direction not implemented: ");
                return 0.0F;
        }
    }

    @Override
    public final float adjustY(float x, float y, long time, float w, float h, float ox, float oy, float ow, float oh) {
        CompassDirection dir = CompassDirection.fromAngle(this.direction);
        switch (dir.ordinal()) {
            case 0:
                return (oy + oh) * (1.0F - this.getProgress(time)) + y;
            case 1:
            case 3:
                return y;
            case 2:
                y -= (h - oy) * (1.0F - this.getProgress(time));
                return y;
            default:
                ThrowHelper.throwWithMessage(dir, "Direction not implemented: ");
                return 0.0F;
        }
    }

    @Override
    public final byte getLayer() {
        return 9;
    }
}
