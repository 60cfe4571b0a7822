package unnamed;

/**
 * The curve that a timed animation runs its progress through: apply maps the linear fraction of
 * the duration (0 to 1) to the eased progress. The order of the values is the order stored in
 * saved data and shown in the effect settings combos.
 */
public enum Easing {
    LINEAR,
    SMOOTH,
    CIRCLE,
    EXPOSE,
    POPPER,
    POPPER_LIM;

    public static final Easing[] VALUES = values();

    /** Read by index from the effect settings combos; the same order as VALUES. */
    public static final Easing[] CURVES = VALUES;

    public static final TaggedValueCodec3 SERIALIZER = new TaggedValueCodec3((byte) 1);

    public static final TaggedValueCodec3 CODEC = SERIALIZER;

    /** Overshoot of the popper curves, as in a back-out ease. */
    private static final float OVERSHOOT = 1.70158F;

    public float apply(float t) {
        switch (this) {
            case SMOOTH:
                // Smooth step: slow at both ends.
                return t * t * (3.0F - 2.0F * t);
            case CIRCLE: {
                // Quarter circle: fast start, slow end.
                float u = 1.0F - t;
                return (float) Math.sqrt(Math.max(0.0F, 1.0F - u * u));
            }
            case EXPOSE:
                // Exponential: slow start, fast end.
                return t <= 0.0F ? 0.0F : (float) Math.pow(2.0, 10.0 * (t - 1.0F));
            case POPPER: {
                // Overshoots past 1 and settles back.
                float u = t - 1.0F;
                return u * u * ((OVERSHOOT + 1.0F) * u + OVERSHOOT) + 1.0F;
            }
            case POPPER_LIM: {
                // The popper curve held at 1 once it reaches it, so it never overshoots.
                float u = t - 1.0F;
                return Math.min(1.0F, u * u * ((OVERSHOOT + 1.0F) * u + OVERSHOOT) + 1.0F);
            }
            default:
                return t;
        }
    }
}
