/*
 * An effect that does nothing: both drawing calls leave the canvas untouched and both position
 * adjusters return the coordinate they are given, so it can stand wherever an effect is required.
 */
package unnamed;

public final class NullEffect2 extends AbstractEffect {
    @Override
    public final Object get() {
        // Returns a copy made by CODEC rather than this instance.
        return (AbstractEffect) CODEC.copy(this);
    }

    @Override
    public final byte getKind() {
        return 0;
    }

    @Override
    public final void applyEffect(final Canvas3 graphics, final long time, final float amount, final float loop,
                                  final float v, final float v1, final float v2, final float v3, final float v4,
                                  final float v5) {
    }

    @Override
    public final void applyLayer(final Canvas3 graphics, final long time) {
    }

    @Override
    public final float adjustX(final float x, final float amount, final long time, final float v, final float v1,
                               final float v2, final float v3, final float v4, final float v5) {
        // x passes through unchanged; amount, time and the six extra values are ignored.
        return x;
    }

    @Override
    public final float adjustY(final float x, final float y, final long time, final float v, final float v1,
                               final float v2, final float v3, final float v4, final float v5) {
        return y;
    }
}
