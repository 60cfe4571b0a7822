package unnamed;

/**
 * Provides a fixed, empty record for an effect: it never moves, has no next time, direction, mode
 * or province, and always reports position zero on level two.
 */
public final class NullRecordProvider extends TimedEffect {

    @Override
    public final void update() {

    }

    @Override
    public final long getOrigin() {
        return MathUtils.toFixedPoint(0.0F);
    }

    @Override
    public final MoveMode2 getMoveMode() {
        return null;
    }

    @Override
    public final long getNextTime(long time) {
        // A result of -1 means there is no later time, so callers stepping through times stop
        // here.
        return -1L;
    }

    @Override
    public final CompassDirection2 getDirection(long time) {
        return null;
    }

    @Override
    public final Level getLevel(long time) {
        return Level.LEVEL_2;
    }

    @Override
    public final int getX(long time) {
        return 0;
    }

    @Override
    public final int getY(long time) {
        return 0;
    }

    @Override
    public final Province getProvince(long time) {
        return null;
    }

    public NullRecordProvider(Effect effect) {
        super(effect);
    }
}
