package unnamed;

/**
 * A one-second timed effect that plays the defeat sound on start and keeps fixed from/to values
 * throughout.
 */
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
        this.sound = owner.getSoundBank().createSound(source, SoundKind.DEFEAT);
    }

    @Override
    public final void onStart() {
        this.sound.playSound(false);
    }

    @Override
    public final long getDuration() {
        // The duration is 1000 ms.
        return MathUtils.roundToLong(1000.0F);
    }

    @Override
    public final Level getLevel(long time) {
        return Level.LEVEL_2;
    }

    @Override
    public final Province getProvince(long time) {
        return this.province;
    }

    @Override
    public final int getFromValue(long time) {
        return this.first;
    }

    @Override
    public final int getToValue(long time) {
        return this.second;
    }

    @Override
    public final long mapTime(long time) {
        return time;
    }
    @Override
    public final Track getTrack(long time) {
        return null;
    }

    @Override
    public final Marker getMarker() {
        return null;
    }

    @Override
    public final void onEnd() {
    }
}
