package unnamed;

/**
 * Reference to one game entity: the payload of GameActionTask kind 0, which builds the game view
 * from it, and the time source of the join controls' time-left row (SessionChannel), which counts
 * down to the game's scheduled start.
 */
public final class GameRef implements TimeSource {
    public final GameHandle entity;

    public GameRef(GameHandle entity) {
        this.entity = entity;
    }

    /**
     * Milliseconds left until the start time that the game's settings hold, clamped at zero so a
     * start that is due reads as "preparing". Long.MAX_VALUE, shown as "unlimited", when no start
     * time is set: such a game starts when it is full or when started early.
     */
    @Override
    public long getTimeMillis() {
        DateTime start = entity.state.config.startTime;
        if (start == null) {
            return Long.MAX_VALUE;
        }
        return Math.max(start.millis - Clock.currentMillis(), 0L);
    }
}
