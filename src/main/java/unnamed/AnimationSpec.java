package unnamed;

/** How a transition animates: its length in milliseconds, its easing and the ARGB tint it fades through. */
public final class AnimationSpec {
    public long duration;
    public Easing easing;
    public int tint;
}
