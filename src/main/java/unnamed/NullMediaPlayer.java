package unnamed;

/**
 * A zero-length timed effect that, on start, calls playSound(false) on pauser. pauser is a plain
 * field, so it must be assigned before onStart runs. The effect does nothing on end, has no move
 * mode, returns -1 as its value and LEVEL_2 as its level at every time.
 */
public final class NullMediaPlayer extends TimedEffect {
    public SoundPlayer2 pauser;

    @Override
    public final void onStart() {
        pauser.playSound(false);
    }

    @Override
    public final void onEnd() {
    }

    @Override
    public final long computeDuration() {
        return MathUtil.toLongMillis(0.0F);
    }

    @Override
    public final MoveMode2 getMoveMode() {
        return null;
    }

    @Override
    public final long getValueAt(long l) {
        return -1L;
    }

    @Override
    public final Level getLevelAt(long l) {
        return Level.LEVEL_2;
    }

    public NullMediaPlayer(Effect effect) {
        super(effect);
    }
}
