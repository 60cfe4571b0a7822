package unnamed;

public enum TextEffect {
    /**
     * Plain text.
     */
    NORM,
    /**
     * Bold text.
     */
    BOLD,
    LINE,
    /**
     * Blurred text.
     */
    BLUR, ;

    public final int value;

    /**
     * value always equals the ordinal, so reordering constants changes stored values.
     */
    TextEffect() {
        this.value = ordinal();
    }
}
