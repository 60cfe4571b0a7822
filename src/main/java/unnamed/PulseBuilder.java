package unnamed;

/**
 * Collects the settings of a colour pulse: build gives an animation that fades from the colour to
 * white over the duration, run through the easing.
 */
public final class PulseBuilder {
    public long duration;
    public Easing easing = AbstractTimedAnimation.DEFAULT_INTERPOLATOR;
    public int color;

    public final FrameIndicator build() {
        return FrameIndicator.create(this.duration, this.easing, this.color);
    }
}
