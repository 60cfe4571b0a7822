package unnamed;

/**
 * One part of a map animation. advance is given the time elapsed since the animation started and
 * returns false once this part has run its duration; the getters give the state of a piece's
 * move as this part shows it.
 */
public abstract class EffectTimer implements OverlayEntry {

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

    /**
     * The map renderer's names for the same state, read while this part plays in its overlay
     * list: how long the screen shake for the player has run (-1 for none), whether the piece is
     * shown, and the piece's move mode, province and x/y position.
     */
    public final long shakeElapsed(PlayerState state) {
        return getValue(state);
    }

    public final boolean involves(Effect stats) {
        return matchesOwner(stats);
    }

    public final MoveMode2 getMove(Effect stats) {
        return getCategory(stats);
    }

    public final Province getProvince(Effect stats) {
        return getTarget(stats);
    }

    public final int getX(Effect stats) {
        return getRank(stats);
    }

    public final int getY(Effect stats) {
        return getWeight(stats);
    }
}
