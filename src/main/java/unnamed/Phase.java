/*
 * Four ordered phases; index caches each ordinal and VALUES holds all four.
 */
package unnamed;

public enum Phase {
    INI_BEGIN,
    INI,
    MID,
    END;

    public final int index = ordinal();

    public static final Phase[] VALUES = values();

    static {
        values();
    }

    Phase() {
    }
}
