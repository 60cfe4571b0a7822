package unnamed;

/**
 * Ordered size levels from BASE up to SIZE_9; the order is meaningful.
 */
public enum SizeLevel2  {
    BASE, SIZE_1, SIZE_2, SIZE_3, SIZE_4, SIZE_5, SIZE_6, SIZE_7, SIZE_8, SIZE_9;

    public static final ActionType PARSER = new ActionType((byte) 19);
    public static final SizeLevel2[] VALUES = values();

    public static final SizeLevel2
    MAX_LEVEL = SIZE_9;

    public static final SizeLevel2[] ALL_VALUES = values();

    /**
     * Returns the next level, or null after SIZE_9, so callers must handle null at the top.
     */
    public final SizeLevel2 next() {
        return (ordinal() + 1) < ALL_VALUES.length ? ALL_VALUES[ordinal() + 1] : null;
    }

    /** The level itself (an upgrade's level field read as a holder: the move check reads it so). */
    public final SizeLevel2 get() {
        return this;
    }

    /**
     * The level an upgrade from this one reaches, as next: the upgrade panel shows the gain from
     * the percent at this level to the percent at that one.
     */
    public final SizeLevel2 getValue() {
        return next();
    }
}
