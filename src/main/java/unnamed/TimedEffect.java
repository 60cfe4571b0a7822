/*
 * Base for effects that run over a fixed span of time tied to an owning piece. advance takes the
 * elapsed time and clamps it to the duration. It fires onStart on the first call and onEnd once,
 * when the end is first reached, and keeps the clamped time in lastTick. Every query getter then
 * asks the matching overridable At method for its value at lastTick.
 */
package unnamed;

public abstract class TimedEffect extends EffectTimer {
    public long lastTick;
    public final Effect owner;

    public TimedEffect(Effect owner) {
        this.owner = owner;
        // Long.MIN_VALUE marks an effect that has not yet advanced, which is how advance detects
        // its first call.
        this.lastTick = Long.MIN_VALUE;
    }

    @Override
    public final MoveMode2 getCategory(Effect stats) {
        return this.getMoveMode();
    }

    @Override
    public final long getValue(PlayerState state) {
        return this.getValueAt(this.lastTick);
    }

    @Override
    public final long getTimeValue(Effect stats) {
        return this.getValueAt(this.lastTick);
    }

    @Override
    public final CompassDirection2 getDirection(Effect stats) {
        return this.getDirectionAt(this.lastTick);
    }

    @Override
    public final Level getLevel(Effect stats) {
        return this.getLevelAt(this.lastTick);
    }

    @Override
    public final int getRank(Effect stats) {
        return this.getRankAt(this.lastTick);
    }

    @Override
    public final int getWeight(Effect stats) {
        return this.getWeightAt(this.lastTick);
    }

    @Override
    public final Province getTarget(Effect stats) {
        return this.getTargetAt(this.lastTick);
    }

    @Override
    public final boolean isActiveFor(PlayerState state) {
        Effect stats = this.owner;
        return stats != null && stats.focusable && stats.focusState.isOwnerUnit(state);
    }

    @Override
    public final boolean matchesOwner(Effect stats) {
        Effect current;
        return (current = this.owner) != null && current.equals(stats);
    }

    @Override
    public final boolean advance(long dt) {
        long duration;
        if (this.lastTick == Long.MIN_VALUE) {
            this.onStart();
        }

        duration = this.computeDuration();
        if (dt >= duration) {
            dt = duration;
        }

        // Worked, with duration 600: advance(250) stores 250 and returns true. advance(700) clamps
        // to 600, calls onEnd because 250 was below 600, and returns false. A further advance(800)
        // stays at 600 without a second onEnd.
        if (this.lastTick < duration && dt >= duration) {
            this.onEnd();
        }

        this.lastTick = dt;
        return dt < duration;
    }

    @Override
    public final long getDuration() {
        return this.computeDuration();
    }

    public void onStart() {
    }

    public void onEnd() {
    }

    public long computeDuration() {
        // The duration is recomputed from the session's speed on each call: a speed of 2 gives
        // 1200 / 2 = 600.
        float delay = 1200.0F / NavigationController.getSession().controlEventSpeed;
        return MathUtil.round(delay);
    }

    public MoveMode2 getMoveMode() {
        return MoveMode2.BATTLE;
    }

    public long getValueAt(long time) {
        return -1L;
    }

    public CompassDirection2 getDirectionAt(long time) {
        return null;
    }

    public Level getLevelAt(long time) {
        return Level.LEVEL_2;
    }

    public int getRankAt(long time) {
        return 0;
    }

    public int getWeightAt(long time) {
        return 0;
    }

    public Province getTargetAt(long time) {
        return null;
    }
}
