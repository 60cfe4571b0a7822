/*
 * A TimedEffect that does nothing on start, reports a duration converted from 0.0 by toFixedPoint,
 * and answers every time query with a fixed value: null for move mode, direction and target, -1
 * for the value, LEVEL_2 for the level, and 0 for rank and weight.
 */
package unnamed;

public final class NullRecordProvider extends TimedEffect {

    @Override
    public final void onStart() {

    }

    @Override
    public final long computeDuration() {
        return MathUtils.toFixedPoint(0.0F);
    }

    @Override
    public final MoveMode2 getMoveMode() {
        return null;
    }

    @Override
    public final long getValueAt(long time) {
        return -1L;
    }

    @Override
    public final CompassDirection2 getDirectionAt(long time) {
        return null;
    }

    @Override
    public final Level getLevelAt(long time) {
        return Level.LEVEL_2;
    }

    @Override
    public final int getRankAt(long time) {
        return 0;
    }

    @Override
    public final int getWeightAt(long time) {
        return 0;
    }

    @Override
    public final Province getTargetAt(long time) {
        return null;
    }

    public NullRecordProvider(Effect effect) {
        super(effect);
    }
}
