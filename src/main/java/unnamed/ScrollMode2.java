/*
 * Three scroll modes, with VALUES caching values() once for lookup by index.
 */
package unnamed;

public enum ScrollMode2 {
    NORM, ROLL, PUSH;

    public static final ScrollMode2[] VALUES;

    static {
        VALUES = values();
    }
}
