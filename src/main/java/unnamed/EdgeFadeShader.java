/*
 * Text animation lasting durationMs / 50 frames, at least two, that dims a colour's alpha most at
 * the middle frame and keeps full alpha at both ends.
 */
package unnamed;

public final class EdgeFadeShader extends TextAnimation {

    public final float fadeStrength;

    public final long durationMs;

    public EdgeFadeShader (float fadeStrength, long durationMs) {
        super(50L);
        this.fadeStrength = fadeStrength;
        this.durationMs = durationMs;
    }

    @Override public int measure (CharSequence textContent) {
        return Math.max(2, (int)(durationMs / 50L));
    }

    @Override public int shade (int refType, int index, int totalFrames, int textWidth) {
        final int half = totalFrames / 2;
        // Nearer-end distance over half: 10 frames, index 2 gives 0.4; strength 0.5 keeps 80%
        // alpha.
        final float relative = 1F - MathUtils.clamp((float)(index >= half ? totalFrames - index : index) / half, 0F, 1F) * fadeStrength;
        int alpha = MathUtils.round(relative * (refType >>> 24));
        return ((alpha > 255 ? 255 : alpha) << 24) | refType & 0xFFFFFF;
    }
}
