package unnamed;

public enum ButtonStyle {
    PLAY(-16732186),
    PLAY_AGAIN(-16732186),
    JOIN(-16732186),
    MAKE(-16732186),
    VIEW(-2547291),
    KILL(-2674886),
    LOAD(-14630901),
    LOAD_AGAIN(-14630901),
    EDIT(-5197648),
    INFO(-10461088);

    /**
     * Cached once so callers avoid the array copy values() makes on each call.
     */
    public static final ButtonStyle[] VALUES;
    /** The marker that a screen reads before it builds a button's label layout (Resources.DEFAULT). */
    public static final Object DEFAULT = Resources.DEFAULT;
    /**
     * Colours are packed ARGB ints; negative values come from a full alpha byte.
     */
    public final int color;

    ButtonStyle(int color) {
        this.color = color;
    }

    static {
        VALUES = values();
    }
}
