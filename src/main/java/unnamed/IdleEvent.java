/*
 * A timed effect that plays a defeat sound when it starts and lasts 1000 time units. For its whole
 * run it reports the same province, rank and weight, and its value is the time it is given.
 */
package unnamed;

public final class IdleEvent extends TimedEffect {
    public final int first;
    public final int second;
    public final SoundPlayer2 sound;

    public final Province province;

    public IdleEvent(Effect source, MapActions owner, int from, int to, Province img) {
        super(source);
        this.first = from;
        this.second = to;
        this.province = img;
        // The sound is built once, here, from the owner's sound bank, so onStart only has to play
        // it.
        this.sound = owner.getSoundBank().createSound(source, PieceAction.DEFEAT);
    }

    @Override
    public final void onStart() {
        this.sound.playSound(false);
    }

    @Override
    public final long computeDuration() {
        // This rounds a constant, so the duration is always 1000.
        return MathUtils.roundToLong(1000.0F);
    }

    @Override
    public final Level getLevelAt(long time) {
        return Level.LEVEL_2;
    }

    @Override
    public final Province getTargetAt(long time) {
        return this.province;
    }

    @Override
    public final int getRankAt(long time) {
        return this.first;
    }

    @Override
    public final int getWeightAt(long time) {
        return this.second;
    }

    @Override
    public final long getValueAt(long time) {
        // Returns the time it is passed unchanged; for example, 250 gives 250.
        return time;
    }
    @Override
    public final CompassDirection2 getDirectionAt(long time) {
        // This effect has neither a direction nor a move mode, so both getters return null.
        return null;
    }

    @Override
    public final MoveMode2 getMoveMode() {
        return null;
    }

    @Override
    public final void onEnd() {
    }
}
