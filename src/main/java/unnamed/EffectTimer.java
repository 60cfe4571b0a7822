package unnamed;

/**
 * One part of a map animation. advance is given the time elapsed since the animation started and
 * returns false once this part has run its duration; the getters give the state of a piece's
 * move as this part shows it.
 */
public abstract class EffectTimer {

    public abstract MoveMode2 getCategory(Effect stats);

    public abstract long getValue(PlayerState state);

    public abstract long getTimeValue(Effect stats);

    public abstract CompassDirection2 getDirection(Effect stats);

    public abstract Level getLevel(Effect stats);

    public abstract int getRank(Effect stats);

    public abstract int getWeight(Effect stats);

    public abstract Province getTarget(Effect stats);

    /** True if this part shows a piece of the given player. */
    public abstract boolean isActiveFor(PlayerState state);

    /** True if this part shows the given piece. */
    public abstract boolean matchesOwner(Effect stats);

    public abstract boolean advance(long dt);

    public abstract long getDuration();
}
