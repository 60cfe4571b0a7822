/*
 * A timed animation effect on layer 6 that rotates a visual around its centre by angle degrees,
 * shrinking to zero as progress reaches 1. Coordinates pass through unchanged, and applyLayer only
 * pushes a canvas transform before applyEffect adds the rotation.
 */
package unnamed;

public final class RotatingTextEffect extends AbstractTimedAnimation {

    public static final TaggedValueCodec3 ROTATION_TYPE = new TaggedValueCodec3((byte)25);
    /**
     * Refers to the same codec object as ROTATION_TYPE.
     */
    public static final TaggedValueCodec3 SERIALIZER = ROTATION_TYPE;
    /**
     * Starting rotation in degrees, applied in full at progress 0 and not at all at progress 1.
     */
    public int angle;

    @Override
    public final byte getLayer() {
        return 6;
    }

    @Override
    public final void applyLayer(final Canvas3 canvas, final long elapsedTime) {
        canvas.pushTransform();
    }

    @Override
    public final float adjustX(final float x, final float y, final long elapsedTime, final float appliedTint, final float appliedTranslationX, final float appliedTranslationY, final float appliedScale, final float visualWidth, final float visualHeight) {
        return x;
    }

    @Override
    public final float adjustY(final float x, final float y, final long elapsedTime, final float appliedTint, final float appliedTranslationX, final float appliedTranslationY, final float appliedScale, final float visualWidth, final float visualHeight) {
        return y;
    }

    /**
     * Example: angle 90 at progress 0.5 gives 90 * 0.5 = 45 degrees, about 0.785 radians, around
     * the point (width / 2 + x + translation, height / 2 + y + translation).
     */
    @Override
    public final void applyEffect(final Canvas3 canvas, final long elapsedTime, final float originX, final float originY, final float visualX, final float visualY, final float visualWidth, final float visualHeight, final float appliedTranslationX, final float appliedTranslationY) {
        //Angle in degrees, scaled by the remaining progress and converted to radians, around the visual center
        canvas.skew(angle * (1 - super.getProgress(elapsedTime)) * 0.017453292F, visualWidth / 2 + visualX + appliedTranslationX, visualHeight / 2 + visualY + appliedTranslationY);
    }
}
