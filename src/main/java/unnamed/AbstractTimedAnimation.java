package unnamed;

/**
 * An effect that runs for a fixed duration: its progress is the elapsed time as a fraction of the
 * duration, clamped to 0..1 and run through the easing curve. getLayer gives the tween type that
 * the tween codec writes before the subtype's payload, 0 for a tween with no payload.
 */
public abstract class AbstractTimedAnimation extends AbstractEffect {
    public static final Easing DEFAULT_INTERPOLATOR = Easing.LINEAR;

    /** The tween codec: type, payload, duration and easing. */
    public static final TaggedValueCodec3 ZERO_ANIMATION = new TaggedValueCodec3((byte) 14);

    public long duration;
    public Easing interpolator = DEFAULT_INTERPOLATOR;

    /** The cell that this animation draws through, for animations that wrap the drawable. */
    public CellDelegate state;

    @Override
    public long getLength() {
        return this.duration;
    }

    public byte getLayer() {
        return 0;
    }

    public byte getTypeId() {
        return this.getLayer();
    }

    /**
     * Times before the start give 0 and times after the end give 1 before easing; a duration of 0
     * or less is complete at once.
     */
    public final float getProgress(long time) {
        if (this.duration <= 0L) {
            return this.interpolator.apply(1.0F);
        }
        float t = time <= 0L ? 0.0F : time >= this.duration ? 1.0F : (float) time / (float) this.duration;
        return this.interpolator.apply(t);
    }

    /**
     * Draws the wrapped drawable of the cell as it is; a subclass that changes the picture
     * overrides this.
     */
    public void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        this.state.delegate.drawAt(canvas, x, y, width, height, time);
    }
}
