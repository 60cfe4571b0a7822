package unnamed;

/**
 * Interpolation of a tween between two offsets.
 */
public final class TweenMath {
    private TweenMath() {
    }

    /**
     * The point at progress t on the quadratic curve from start to end with the given control
     * point; a control of 0 bends the path through the origin side.
     */
    public static float scale(float t, float start, float control, float end) {
        return MathUtil.lerp(t, start, end, control);
    }
}
