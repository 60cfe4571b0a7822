/*
 * Drives two factors from given percentages toward 1 around the element's center through the
 * canvas at layer 5, and returns coordinates unchanged.
 */
package unnamed;

// Scales the element from the given percentages up to full size around its center.
public final class ExpandTransition extends Font implements BitmapFont2 {
    public static final TaggedValueCodec3 CODEC = new TaggedValueCodec3((byte) 24);
    public static final TaggedValueCodec3 SERIALIZER = CODEC;

    public int endPercent;
    public int startPercent;

    public static ExpandTransition create(long duration, Easing interpolator, int startPercent, int endPercent) {
        ExpandTransition t = new ExpandTransition();
        t.duration = duration;
        t.interpolator = interpolator;
        t.startPercent = startPercent;
        t.endPercent = endPercent;
        return t;
    }

    @Override
    public final byte getLayer() { return 5; }

    @Override
    public final void applyEffect(Canvas3 canvas, long time,
            float px, float py, float pw, float ph, float cw, float ch, float pcx, float pcy) {
        // With progress p, each factor is base × (1 − p) + p, so it runs from its percentage at p
        // = 0 to exactly 1 at p = 1; for startPercent 50 at p = 0.25 the first factor is 0.5 ×
        // 0.75 + 0.25 = 0.625.
        float p1 = getProgress(time);
        float p2 = 1.0f - p1;
        float startScale = (float) startPercent / 100.0f;
        // A percentage of 0 or below is raised to 0.001, so neither factor is zero or negative at
        // the start.
        if (0.001f >= startScale) startScale = 0.001f;
        float endScale = (float) endPercent / 100.0f;
        if (0.001f >= endScale) endScale = 0.001f;
        float centerX = cw / 2.0f + pw + pcx;
        float centerY = ch / 2.0f + ph + pcy;
        canvas.strokeRect(startScale * p2 + p1, endScale * p2 + p1, centerX, centerY);
    }

    @Override
    public final void applyLayer(Canvas3 canvas, long time) {
        canvas.flush2();
    }

    @Override
    public final float adjustX(float x, float p1, long o, float p2, float p3, float p4, float p5, float p6, float p7) {
        return x;
    }

    @Override
    public final float adjustY(float x, float y, long o, float p2, float p3, float p4, float p5, float p6, float p7) {
        return y;
    }
}
