/*
 * Offsets glyph positions for a text effect chosen by kind, scaling each offset from the style
 * size of the given layout. Kind 0 adds a computeWave value to start and end positions and
 * subtracts it from decay and sustain baselines. Kind 1 jitters the decay and sustain baselines
 * with a hashed value. Other kinds change only the sustain baseline, using a flattened cosine.
 * measureSpan reports the text length, 71 or 11 for these three cases.
 */
package unnamed;

public final class ModulatedCurve extends TextLayoutStrategy {

    public final byte kind;

    public ModulatedCurve(long relative, byte kind) {
        super(relative);
        this.kind = kind;
    }

    @Override
    public final float applyStart(
            float offset,
            int currentOffset,
            int startPosition,
            int seedHint,
            TextLayout next) {

        switch (kind) {

            case 0: {
                    float wave = computeWave(currentOffset, startPosition, seedHint, 3);
                    // Start and end offsets are twice the decay amount: for size 28, a wave of 1
                    // moves the position by 28 / 14 * 2 = 4.
                    return next.style.size / 14.0f * wave * 2.0f + offset;
            }

            default: {
                return offset;
            }
        }
    }

    @Override
    public final float applyEnd(
            float endPosition,
            int glyphHint,
            int seedHint,
            int indexInSequence,
            TextLayout next) {

        switch (kind) {

            case 0: {
                    float wave = computeWave(glyphHint, seedHint, indexInSequence, 3);
                    return next.style.size / 14.0f * wave * 2.0f + endPosition;
            }

            default: {
                return endPosition;
            }
        }
    }

    @Override
    public final float applyDecay(
            float baseY,
            int glyphsRendered,
            int totalGlyphs,
            int timeHint,
            TextLayout next) {

        switch (kind) {

            case 0: {
                    float wave = computeWave(glyphsRendered, totalGlyphs, timeHint, 3);
                    return baseY - next.style.size / 14.0f * wave;
            }

            case 1: {
                if (glyphsRendered >= 0) {
                    // For a non-negative hash, k runs from -0.5 to about 0.49, so the baseline
                    // moves at most about size / 30 either way.
                    float k = (GameUtils.hashInt(timeHint + glyphsRendered) % 71 - 71.0f / 2.0f)
                            / 71.0f;
                    baseY += next.style.size / 15.0f * k;
                }
                break;
            }

            default: {
            }
        }
        return baseY;
    }

    @Override
    public final float applySustain(
            float baseY,
            int glyphsRendered,
            int totalGlyphs,
            int timeHint,
            TextLayout next) {

        switch (kind) {

            case 0: {
                float wave = computeWave(glyphsRendered, totalGlyphs, timeHint, 3);
                return baseY - next.style.size / 14.0f * wave;
            }

            case 1: {
                if (glyphsRendered >= 0) {
                    int seedHint = timeHint + glyphsRendered;
                    // The +35 gives sustain a different hash input than decay uses for the same
                    // glyph.
                    float k = (GameUtils.hashInt(seedHint + 35) % 71 - 71.0f / 2.0f) / 71.0f;
                    baseY += next.style.size / 15.0f * k;
                }
                break;
            }

            default: {
                int i = glyphsRendered;
                if (i >= 0) {
                    // For non-negative inputs j cycles through 0 to 10, giving angles from 0 up to
                    // 10/11 of pi.
                    int j = (timeHint + i) % 11;
                    float t = j / 11.0f * 3.1415927f;
                    float c = (float) Math.cos(t);
                    // The square-root factor pushes the cosine toward plus or minus 1: c = 1 gives
                    // s = 1, c = 0.5 gives about 0.98 and c = 0 gives 0.
                    float s = (float) Math.sqrt(65.0f / (64.0f * c * c + 1.0f)) * c;
                    baseY += next.style.size / 32.0f * s;
                }
            }
        }
        return baseY;
    }

    @Override
    public final int measureSpan(CharSequence sequence) {
        switch (kind) {

            case 0: {
                return sequence.length();
            }

            case 1: {
                // 71 and 11 equal the moduli used by the kind 1 jitter and by the cosine cycle.
                return 71;
            }

            default: {
                return 11;
            }
        }
    }
}
